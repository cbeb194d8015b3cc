/*
 * Holds one page of messages plus the total count of messages. For example, with total 23 and ten
 * per page, three pages hold all the messages.
 */
package com.valrivik.yjj_tv.modle.res;

import java.util.List;

/**
 * 消息列表（分页）
 */
public class MessageListEntity {

    private int total;//消息总条数
    private List<MessageBean> list;

    public int getTotal() {
        return total;
    }

    public List<MessageBean> getList() {
        return list;
    }

    public static class MessageBean {
        private int id;//消息ID
        private int msgType;//消息类型 1课程提醒 2系统消息 3站内公告
        private int msgContentType;//消息内容类型 2绑定家长
        /**
         * isRead is the only field with a setter, so a message can be shown as read locally, by
         * setting it to 1, without reloading the list.
         */
        private int isRead;//0未读 1已读
        private String createTime;//创建时间
        private String msgText;//消息内容

        public int getId() {
            return id;
        }

        public int getMsgType() {
            return msgType;
        }

        public int getMsgContentType() {
            return msgContentType;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMsgText() {
            return msgText;
        }

        @Override
        public String toString() {
            return "MessageBean{" +
                    "id=" + id +
                    ", msgType=" + msgType +
                    ", msgContentType=" + msgContentType +
                    ", isRead=" + isRead +
                    ", createTime='" + createTime + '\'' +
                    ", msgText='" + msgText + '\'' +
                    '}';
        }
    }
}
