package com.valrivik.yjj_tv.modle.bean;

import com.valrivik.yjj_tv.modle.res.CourseDetails2Entity;

/**
 * A teaching aid. The same bean as CourseDetails2Entity.MaterialListBean, under the name
 * CourseDetailEntity and TeachMaterialBus use.
 */
public class TeachMaterialBean extends CourseDetails2Entity.MaterialListBean {
}
