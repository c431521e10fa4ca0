/*
 * Response holding a real name and an ID card number as plain strings.
 */
package com.tortetix.bean;

public class RealNameBean extends BaseBean {

    public com.tortetix.bean.RealNameBean.ObjBean object;

    public class ObjBean {
        public String realName;
        public String idCard;
    }

}
