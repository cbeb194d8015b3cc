package com.valrivik.yjj_tv.modle.res;

/**
 * A student's course detail in two levels (resourceData.moduleSection[]).
 * The same shape as SyllabusDetailTier2Entity, under the name MyCourseService and
 * RowCourseActivity use.
 */
public class CourseDetails1Entity extends SyllabusDetailTier2Entity {
}
