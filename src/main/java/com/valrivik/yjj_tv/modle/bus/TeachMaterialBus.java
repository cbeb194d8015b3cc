/*
 * Holds a list of teaching material beans; the setter keeps the caller's list itself, and the
 * getter returns null until it is set.
 */
package com.valrivik.yjj_tv.modle.bus;

import com.valrivik.yjj_tv.modle.bean.TeachMaterialBean;

import java.util.List;

/**
 * 描述：教材信息
 */
public class TeachMaterialBus {

    private List<TeachMaterialBean> teachMaterialList;

    public List<TeachMaterialBean> getTeachMaterialList() {
        return teachMaterialList;
    }

    public void setTeachMaterialList(List<TeachMaterialBean> teachMaterialList) {
        this.teachMaterialList = teachMaterialList;
    }
}
