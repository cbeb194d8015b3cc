/*
 * Holds one recommended video together with its knowledge and textbook codes, and is Parcelable so
 * that it can be passed between screens in an Intent or Bundle. id, videoName and videoUrl have no
 * setters, so only the Parcel constructor or whatever fills the private fields directly can set
 * them. knowledge has a setter but no getter, so it is read back only through the parcel and
 * toString.
 */
package com.valrivik.yjj_tv.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video recommended for a difficult knowledge point. id, videoName and videoUrl come from the
 * server; the knowledge and the grade, subject and book type codes are filled in by the presenter.
 */
public class DifficultyVideoBean implements Parcelable {

    private String id;//视频ID
    private String videoName;//视频名字
    private String videoUrl;//视频url
    private String knowledge;//知识点code
    private String knowledgeName;//知识点名称
    private String gradeCode;//年级code
    private String subjectCode;//学科code
    private String bookTypeCode;//教材版本code

    public DifficultyVideoBean() {
    }

    /**
     * Reads eight strings in the order writeToParcel writes them: id, videoName, videoUrl,
     * knowledge, knowledgeName, gradeCode, subjectCode, bookTypeCode. A mismatch here would shift
     * every later field.
     */
    protected DifficultyVideoBean(Parcel in) {
        id = in.readString();
        videoName = in.readString();
        videoUrl = in.readString();
        knowledge = in.readString();
        knowledgeName = in.readString();
        gradeCode = in.readString();
        subjectCode = in.readString();
        bookTypeCode = in.readString();
    }

    /**
     * CREATOR is the static field the Android Parcelable mechanism looks up to rebuild single
     * instances and arrays of this class.
     */
    public static final Creator<DifficultyVideoBean> CREATOR = new Creator<DifficultyVideoBean>() {
        @Override
        public DifficultyVideoBean createFromParcel(Parcel in) {
            return new DifficultyVideoBean(in);
        }

        @Override
        public DifficultyVideoBean[] newArray(int size) {
            return new DifficultyVideoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must stay in step with the Parcel constructor; a null string is written
        // as null and read back as null.
        dest.writeString(id);
        dest.writeString(videoName);
        dest.writeString(videoUrl);
        dest.writeString(knowledge);
        dest.writeString(knowledgeName);
        dest.writeString(gradeCode);
        dest.writeString(subjectCode);
        dest.writeString(bookTypeCode);
    }

    public String getId() {
        return id;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getBookTypeCode() {
        return bookTypeCode;
    }

    public void setBookTypeCode(String bookTypeCode) {
        this.bookTypeCode = bookTypeCode;
    }

    /**
     * toString lists all eight fields, including knowledge, which has no getter.
     */
    @Override
    public String toString() {
        return "DifficultyVideoBean{" +
                "id='" + id + '\'' +
                ", videoName='" + videoName + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", knowledge='" + knowledge + '\'' +
                ", knowledgeName='" + knowledgeName + '\'' +
                ", gradeCode='" + gradeCode + '\'' +
                ", subjectCode='" + subjectCode + '\'' +
                ", bookTypeCode='" + bookTypeCode + '\'' +
                '}';
    }
}
