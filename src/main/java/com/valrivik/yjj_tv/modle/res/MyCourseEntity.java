/*
 * Read-only record of one course in the student's course list. The scheduled flag and the tier
 * arrive as strings rather than boolean or int, so checks compare text, for example isScheduled
 * against "true". progress is a fraction, so 0.35 means 35 percent.
 */
package com.valrivik.yjj_tv.modle.res;

/**
 * 我的课程列表中的一门课程
 */
public class MyCourseEntity {

    /**
     * This id is the student's course id, not a catalog course id.
     */
    private String id;//学生课程ID（studentCourseId）
    private String img;//课程封面
    private String name;//课程名称
    private String description;//课程描述
    /**
     * Multiply by 100 for a percent display; 1 means the course is complete.
     */
    private double progress;//学习进度 0~1
    private String isScheduled;//是否已排课 "true"/"false"
    private String tier;//课程层级 "1"/"2"/"3"

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public double getProgress() {
        return progress;
    }

    public String getIsScheduled() {
        return isScheduled;
    }

    public String getTier() {
        return tier;
    }

    @Override
    public String toString() {
        return "MyCourseEntity{" +
                "id='" + id + '\'' +
                ", img='" + img + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", progress=" + progress +
                ", isScheduled='" + isScheduled + '\'' +
                ", tier='" + tier + '\'' +
                '}';
    }
}
