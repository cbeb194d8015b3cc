/*
 * Holds one course's descriptive details as text fields plus a list of label beans, with getters
 * and setters and no checks or conversions in between. Every field starts as null and stays null
 * until its setter is called, so readers must handle missing values. toString joins all nine
 * fields into one line.
 */
package com.valrivik.yjj_tv.modle.bus;

import com.valrivik.yjj_tv.modle.bean.ProductLabelListBean;

import java.util.List;

/**
 * 描述：课程信息实体
 */
public class CourseInfoBus {

    /**
     * The seven text fields, including class hour and term, are kept as strings, so any number or
     * code in them is stored exactly as passed, without parsing or validation.
     */
    private String courseName;
    private String subjectName;
    private String gradeName;
    private String classHour;
    private String term;
    private String teachForm;
    private String bookTypeName;

    private String teacher;

    // 课程标签
    private List<ProductLabelListBean> labelListBeen;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getClassHour() {
        return classHour;
    }

    public void setClassHour(String classHour) {
        this.classHour = classHour;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getTeachForm() {
        return teachForm;
    }

    public void setTeachForm(String teachForm) {
        this.teachForm = teachForm;
    }

    public String getBookTypeName() {
        return bookTypeName;
    }

    public void setBookTypeName(String bookTypeName) {
        this.bookTypeName = bookTypeName;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    /**
     * Returns the same list object given to the setter, not a copy, so edits through either
     * reference are seen by both; null if never set.
     */
    public List<ProductLabelListBean> getLabelListBeen() {
        return labelListBeen;
    }

    public void setLabelListBeen(List<ProductLabelListBean> labelListBeen) {
        this.labelListBeen = labelListBeen;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, and the label list prints through its own toString.
        return "CourseInfoBus{" +
                "courseName='" + courseName + '\'' +
                ", subjectName='" + subjectName + '\'' +
                ", gradeName='" + gradeName + '\'' +
                ", classHour='" + classHour + '\'' +
                ", term='" + term + '\'' +
                ", teachForm='" + teachForm + '\'' +
                ", bookTypeName='" + bookTypeName + '\'' +
                ", teacher='" + teacher + '\'' +
                ", labelListBeen=" + labelListBeen +
                '}';
    }
}
