package com.tortetix.bean;

/**
 * Response whose object holds a single URL string.
 */
public class ZmxyBean extends BaseBean {

    public class Obj{
        public String url;
    }

    public Obj object;

}
