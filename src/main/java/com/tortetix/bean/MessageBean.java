package com.tortetix.bean;

import java.util.List;

/**
 * 消息列表，一页消息和总条数
 */
public class MessageBean extends BaseBean {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        public int total;
        public List<Message> messageList;
    }

    public static class Message {
        public String title;
        public String content;
        public String createTime;
    }
}
