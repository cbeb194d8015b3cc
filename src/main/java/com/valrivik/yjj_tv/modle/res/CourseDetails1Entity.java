package com.valrivik.yjj_tv.modle.res;

/**
 * 学生课程详情（两层结构：resourceData.moduleSection[]）。
 * The same shape as SyllabusDetailTier2Entity, under the name MyCourseService and
 * RowCourseActivity use.
 */
public class CourseDetails1Entity extends SyllabusDetailTier2Entity {
}
