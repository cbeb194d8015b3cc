/*
 * Plain data holder for one video entry, with thirteen private fields, each behind a getter and
 * setter, and a toString that prints them all. It carries the video's identifiers, display text,
 * knowledge-point data and sort position, and the student's own record of it: a student video id,
 * whether viewing is complete, and its homework id. ModuleSection keeps a list of these in its
 * video field.
 */
package com.valrivik.yjj_tv.modle.bean;

/*
* 此类的作用：接收 ModuleSectionBean 数据
*
* */
public class MSVideoBean {

    private String papersId;// 视频ID，例：12529-18-66-220708-00000187
    private String knowledgeNames;//知识点名称 例：定容练习
    /**
     * Kept as the raw string; nothing in this class parses it into a number.
     */
    private String videoDuration;//视频时长 例：PT3M
    private String videoUrl;//视频url
    private String videoName;//视频名字 例：定容练习
    private String papersName;//答案名称
    /**
     * Because this is a primitive int, an entry whose sort was never set reads as 0, the same as
     * the first position.
     */
    private int sort;// 视频显示位置 有序 从0开始
    private String subjectCode;//科目code
    private String resourceVideoId;// 视频ID 例：12529-18-66-220708-00000187
    private String knowledgeCodes;//视频知识点code
    /**
     * Held as a long, whereas ModuleSection keeps its studentSectionId as an int. An unset value
     * reads as 0.
     */
    private long studentVideoId;//学生视频表ID
    private boolean studentVideoIsSubmit;// 是否完成观看
    private String homeworkId;//作业所属ID

    public String getPapersId() {
        return papersId;
    }

    public void setPapersId(String papersId) {
        this.papersId = papersId;
    }

    public String getKnowledgeNames() {
        return knowledgeNames;
    }

    public void setKnowledgeNames(String knowledgeNames) {
        this.knowledgeNames = knowledgeNames;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getPapersName() {
        return papersName;
    }

    public void setPapersName(String papersName) {
        this.papersName = papersName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getResourceVideoId() {
        return resourceVideoId;
    }

    public void setResourceVideoId(String resourceVideoId) {
        this.resourceVideoId = resourceVideoId;
    }

    public String getKnowledgeCodes() {
        return knowledgeCodes;
    }

    public void setKnowledgeCodes(String knowledgeCodes) {
        this.knowledgeCodes = knowledgeCodes;
    }

    /**
     * Follows the JavaBeans rule that a boolean getter takes the is prefix, which is why the name
     * reads isStudentVideoIsSubmit.
     */
    public boolean isStudentVideoIsSubmit() {
        return studentVideoIsSubmit;
    }

    public void setStudentVideoIsSubmit(boolean studentVideoIsSubmit) {
        this.studentVideoIsSubmit = studentVideoIsSubmit;
    }

    public long getStudentVideoId() {
        return studentVideoId;
    }

    public void setStudentVideoId(long studentVideoId) {
        this.studentVideoId = studentVideoId;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    /**
     * Lists all thirteen fields in declaration order. String fields are wrapped in single quotes,
     * and a null one prints as 'null' inside them. sort, studentVideoId and studentVideoIsSubmit
     * print without quotes, for example sort=0 and studentVideoIsSubmit=false on a fresh object.
     */
    @Override
    public String toString() {
        return "MSVideoBean{" +
                "papersId='" + papersId + '\'' +
                ", knowledgeNames='" + knowledgeNames + '\'' +
                ", videoDuration='" + videoDuration + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", videoName='" + videoName + '\'' +
                ", papersName='" + papersName + '\'' +
                ", sort=" + sort +
                ", subjectCode='" + subjectCode + '\'' +
                ", resourceVideoId='" + resourceVideoId + '\'' +
                ", knowledgeCodes='" + knowledgeCodes + '\'' +
                ", studentVideoId=" + studentVideoId +
                ", studentVideoIsSubmit=" + studentVideoIsSubmit +
                ", homeworkId='" + homeworkId + '\'' +
                '}';
    }
}
