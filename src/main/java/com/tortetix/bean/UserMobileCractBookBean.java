package com.tortetix.bean;

/**
 * One contact entry, holding a mobile number and a name as plain strings.
 */
public class UserMobileCractBookBean {

    public String mobile;

    public String name;

}
