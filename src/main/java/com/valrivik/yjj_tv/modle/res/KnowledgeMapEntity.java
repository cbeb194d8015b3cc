/*
 * Holds one subject's knowledge-map mastery summary. subjectName, acquireCount and totalCount have
 * setters, so they can be changed after loading, while the other fields are read-only. acquireRate
 * is kept as the server's preformatted percent string and is never recomputed from the counts.
 */
package com.valrivik.yjj_tv.modle.res;

/**
 * 某学科的知识图谱掌握情况
 */
public class KnowledgeMapEntity {

    private String subjectCode;//学科code
    private String subjectName;//学科名称
    private String gradeName;//年级名称
    private String bookTypeCode;//教材版本code
    private String bookTypeName;//教材版本名称
    /**
     * The two counts can be set independently, so nothing keeps acquireCount at or below
     * totalCount. acquireRate has no setter, so after the counts are changed, for example to 3 of
     * 10, the rate string still reads whatever was loaded rather than "30%".
     */
    private int acquireCount;//掌握知识点数目
    private int totalCount;//知识点总数
    private String acquireRate;//掌握率，例："30%"

    public KnowledgeMapEntity() {
    }

    public String getSubjectCode() {
        return subjectCode;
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

    public String getBookTypeCode() {
        return bookTypeCode;
    }

    public String getBookTypeName() {
        return bookTypeName;
    }

    public int getAcquireCount() {
        return acquireCount;
    }

    public void setAcquireCount(int acquireCount) {
        this.acquireCount = acquireCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getAcquireRate() {
        return acquireRate;
    }

    @Override
    public String toString() {
        return "KnowledgeMapEntity{" +
                "subjectCode='" + subjectCode + '\'' +
                ", subjectName='" + subjectName + '\'' +
                ", gradeName='" + gradeName + '\'' +
                ", bookTypeCode='" + bookTypeCode + '\'' +
                ", bookTypeName='" + bookTypeName + '\'' +
                ", acquireCount=" + acquireCount +
                ", totalCount=" + totalCount +
                ", acquireRate='" + acquireRate + '\'' +
                '}';
    }
}
