package com.valrivik.yjj_tv.modle.res;

/**
 * A student's course detail in three levels (resourceData.modules[].moduleSection[]).
 * The same answer of teaching/student/course/detail as CourseDetails2Entity, under the name
 * MyCourseService and RowCourseActivity use.
 */
public class CourseDetailsEntity extends CourseDetails2Entity {
}
