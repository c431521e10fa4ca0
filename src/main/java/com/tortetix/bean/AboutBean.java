package com.tortetix.bean;

import java.util.List;

/**
 * 关于我们：介绍和若干条键值信息
 */
public class AboutBean extends BaseBean {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private String jieshao;
        private List<AboutUsBean> aboutUs;

        public String getJieshao() {
            return jieshao;
        }

        public List<AboutUsBean> getAboutUs() {
            return aboutUs;
        }

        public static class AboutUsBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
