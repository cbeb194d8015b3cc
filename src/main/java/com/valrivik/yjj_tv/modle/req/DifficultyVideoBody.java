/*
 * Request body that can only be written: values go in through setters and come out only through
 * serialization of the private fields or toString.
 */
package com.valrivik.yjj_tv.modle.req;

import java.util.List;

/**
 * 按知识点查询难点攻克推荐视频的请求体
 */
public class DifficultyVideoBody {

    /**
     * Unlike the String codes on DifficultyKnowledgeBean and DifficultyVideoBean, grade and
     * subject are ints here, so callers must parse them first; a field that is never set stays 0.
     */
    private int gradeCode;//年级code
    private int subjectCode;//学科code
    private String bookTypeCode;//教材版本code
    private List<String> knowledges;//知识点code集合

    public void setGradeCode(int gradeCode) {
        this.gradeCode = gradeCode;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setBookTypeCode(String bookTypeCode) {
        this.bookTypeCode = bookTypeCode;
    }

    public void setKnowledges(List<String> knowledges) {
        this.knowledges = knowledges;
    }

    @Override
    public String toString() {
        return "DifficultyVideoBody{" +
                "gradeCode=" + gradeCode +
                ", subjectCode=" + subjectCode +
                ", bookTypeCode='" + bookTypeCode + '\'' +
                ", knowledges=" + knowledges +
                '}';
    }
}
