package com.tortetix.bean;

/**
 * Share response with a title, content text and a URL.
 */
public class ShareInfo extends BaseBean {

    public class Obj{
        public String title;
        public String content;
        public String url;
    }

    public Obj object;

}
