/*
 * Holds one feedback issue option: a fixed name and a selection flag that starts false and is
 * changed by the caller.
 */
package com.valrivik.yjj_tv.modle.bean;

/**
 * 反馈页的一个问题选项
 */
public class BugBean {

    private String bugName;//问题名称
    private boolean selectedStatus;//是否选中

    public BugBean(String bugName) {
        this.bugName = bugName;
    }

    public String getBugName() {
        return bugName;
    }

    public boolean isSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(boolean selectedStatus) {
        this.selectedStatus = selectedStatus;
    }
}
