/*
 * Patch update response giving an update number and a download URL.
 */
package com.tortetix.bean;

public class PatchUpdateBean extends BaseBean {

    public ObjectBean object;

    public class ObjectBean {
        public int normalUpdateNo;
        public String downloadUrl;
    }
}
