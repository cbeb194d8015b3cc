/*
 * Serializable holder that groups a product name, a module name, a description and a list of
 * videos taken from the nested AuditoriumEntity response into one object. Each field has a plain
 * getter and setter.
 */
package com.valrivik.yjj_tv.modle.bean;

import com.valrivik.yjj_tv.modle.res.AuditoriumEntity;

import java.io.Serializable;
import java.util.List;

public class AuditoriumBean implements Serializable {

    private String waresName;//产品名称

    private String moduleName;
    private String waresDescribe;

    /**
     * The elements are the VideoBean type nested deep in AuditoriumEntity's ListBean hierarchy.
     * The list stays null until setVideoList runs, and setVideoList keeps the passed list itself
     * rather than a copy.
     */
    private List<AuditoriumEntity.ListBean.ProductsBean.ProductModuleListBean.ResourceDataBean.ModulesBean.ModuleSectionBean.VideoBean> videoList;

    public String getWaresName() {
        return waresName;
    }

    public void setWaresName(String waresName) {
        this.waresName = waresName;
    }


    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getWaresDescribe() {
        return waresDescribe;
    }

    public void setWaresDescribe(String waresDescribe) {
        this.waresDescribe = waresDescribe;
    }

    public List<AuditoriumEntity.ListBean.ProductsBean.ProductModuleListBean.ResourceDataBean.ModulesBean.ModuleSectionBean.VideoBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<AuditoriumEntity.ListBean.ProductsBean.ProductModuleListBean.ResourceDataBean.ModulesBean.ModuleSectionBean.VideoBean> videoList) {
        this.videoList = videoList;
    }
}
