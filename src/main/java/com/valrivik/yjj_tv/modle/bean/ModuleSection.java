/*
 * Plain data holder for one module section. It holds the section's descriptive text, its order,
 * its start and end times, knowledge and production references, the student's homework state, and
 * two child lists: videos as MSVideoBean entries and papers as MSPapersBean entries. Each of the
 * eighteen fields has a getter and setter that read or assign it directly, and toString prints all
 * of them.
 */
package com.valrivik.yjj_tv.modle.bean;

import java.util.List;

/*
* 此类的作用：接收 ModulesBean 数据
*
* */
public class ModuleSection{

    private String description;// 描述
    private int sort;// 显示位置 有序 从0开始
    private String courseModuleId;// 章节ID
    private String productionCode;//作品CODE
    private String knowledgesCode;//知识点CODE
    private String cognitionLevelId;// 认知能力
    private String name;//  模块名称
    /**
     * The start and end times are held as strings, and nothing in this class parses or compares
     * them.
     */
    private String startTime;// 模块开始时间
    private String id;//  模块ID
    private String productions;// 作品(视频或作业)ID
    private String endTime;// 模块结束时间
    private String knowledges;// 知识点ID
    /**
     * Stored as a plain string, with no format check in this class.
     */
    private String scheduleDate;
    /**
     * Because this is a primitive int, an unset status reads as 0. This class gives no meaning to
     * the individual status numbers.
     */
    private int homeworkStatus;
    /**
     * An int here, while MSVideoBean keeps its studentVideoId as a long. An unset value reads as
     * 0.
     */
    private int studentSectionId;
    /**
     * Null until setVideo is called. toString prints each entry through MSVideoBean's own
     * toString.
     */
    private List<MSVideoBean> video;// 视频集合
    private List<MSPapersBean> papers;// 引导卷集合
    private String homeworkId;// 章节作业ID

    public int getHomeworkStatus() {
        return homeworkStatus;
    }

    public void setHomeworkStatus(int homeworkStatus) {
        this.homeworkStatus = homeworkStatus;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getCourseModuleId() {
        return courseModuleId;
    }

    public void setCourseModuleId(String courseModuleId) {
        this.courseModuleId = courseModuleId;
    }

    public String getProductionCode() {
        return productionCode;
    }

    public void setProductionCode(String productionCode) {
        this.productionCode = productionCode;
    }

    public String getKnowledgesCode() {
        return knowledgesCode;
    }

    public void setKnowledgesCode(String knowledgesCode) {
        this.knowledgesCode = knowledgesCode;
    }

    public String getCognitionLevelId() {
        return cognitionLevelId;
    }

    public void setCognitionLevelId(String cognitionLevelId) {
        this.cognitionLevelId = cognitionLevelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductions() {
        return productions;
    }

    public void setProductions(String productions) {
        this.productions = productions;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getKnowledges() {
        return knowledges;
    }

    public void setKnowledges(String knowledges) {
        this.knowledges = knowledges;
    }

    public int getStudentSectionId() {
        return studentSectionId;
    }

    public void setStudentSectionId(int studentSectionId) {
        this.studentSectionId = studentSectionId;
    }

    public List<MSVideoBean> getVideo() {
        return video;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show up
     * here. getVideo hands back the same reference.
     */
    public void setVideo(List<MSVideoBean> video) {
        this.video = video;
    }

    public List<MSPapersBean> getPapers() {
        return papers;
    }

    /**
     * Keeps the passed list reference in the same way setVideo does, so the caller and this object
     * share one list.
     */
    public void setPapers(List<MSPapersBean> papers) {
        this.papers = papers;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    /**
     * Prints fields in declaration order through scheduleDate, then studentSectionId before
     * homeworkStatus, which reverses their declared order, then video, papers and homeworkId. A
     * null list prints as null, and a filled list prints each element's toString inside square
     * brackets.
     */
    @Override
    public String toString() {
        return "ModuleSection{" +
                "description='" + description + '\'' +
                ", sort=" + sort +
                ", courseModuleId='" + courseModuleId + '\'' +
                ", productionCode='" + productionCode + '\'' +
                ", knowledgesCode='" + knowledgesCode + '\'' +
                ", cognitionLevelId='" + cognitionLevelId + '\'' +
                ", name='" + name + '\'' +
                ", startTime='" + startTime + '\'' +
                ", id='" + id + '\'' +
                ", productions='" + productions + '\'' +
                ", endTime='" + endTime + '\'' +
                ", knowledges='" + knowledges + '\'' +
                ", scheduleDate='" + scheduleDate + '\'' +
                ", studentSectionId=" + studentSectionId +
                ", homeworkStatus=" + homeworkStatus +
                ", video=" + video +
                ", papers=" + papers +
                ", homeworkId='" + homeworkId + '\'' +
                '}';
    }

}
