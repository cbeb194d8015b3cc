package com.valrivik.yjj_tv.modle.bean;

/**
 * 极光推送自定义消息的附加数据
 */
public class JPushMessageBean {

    private String contentType;//内容类型 "5"课表 "6"推荐课程与知识图谱 "8"推荐课程

    public String getContentType() {
        return contentType;
    }
}
