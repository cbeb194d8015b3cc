package com.valrivik.yjj_tv.modle.res;

/**
 * 学生课程详情（三层结构：resourceData.modules[].moduleSection[]）。
 * The same answer of teaching/student/course/detail as CourseDetails2Entity, under the name
 * MyCourseService and RowCourseActivity use.
 */
public class CourseDetailsEntity extends CourseDetails2Entity {
}
