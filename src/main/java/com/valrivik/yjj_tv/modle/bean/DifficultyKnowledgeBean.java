/*
 * Carries one difficult knowledge point with its grade, subject and book type codes, a mastery
 * rate and an active flag. It is Parcelable so that it can travel in an Intent. The protected
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them: five
 * strings, an int, then active as one byte.
 */
package com.valrivik.yjj_tv.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 难点攻克的知识点，由H5页面以JSON数组传入，再放进Intent交给视频页。
 */
public class DifficultyKnowledgeBean implements Parcelable {

    private String name;//知识点名称
    private String code;//知识点code
    private String gradeCode;//年级code（数字）
    private String subjectCode;//学科code（数字）
    private String bookTypeCode;//教材版本code
    private int rate;//掌握率 100为已掌握
    private boolean active;//是否为当前选中项

    public DifficultyKnowledgeBean() {
    }

    /**
     * This field order must match writeToParcel; a new field has to be added at the same position
     * in both, or every later field is read wrong.
     */
    protected DifficultyKnowledgeBean(Parcel in) {
        name = in.readString();
        code = in.readString();
        gradeCode = in.readString();
        subjectCode = in.readString();
        bookTypeCode = in.readString();
        rate = in.readInt();
        // A written 1 reads back as true; any non-zero byte counts as true.
        active = in.readByte() != 0;
    }

    public static final Creator<DifficultyKnowledgeBean> CREATOR = new Creator<DifficultyKnowledgeBean>() {
        @Override
        public DifficultyKnowledgeBean createFromParcel(Parcel in) {
            return new DifficultyKnowledgeBean(in);
        }

        @Override
        public DifficultyKnowledgeBean[] newArray(int size) {
            return new DifficultyKnowledgeBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(gradeCode);
        dest.writeString(subjectCode);
        dest.writeString(bookTypeCode);
        dest.writeInt(rate);
        dest.writeByte((byte) (active ? 1 : 0));
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getBookTypeCode() {
        return bookTypeCode;
    }

    public int getRate() {
        return rate;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
