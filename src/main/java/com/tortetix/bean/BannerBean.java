/*
 * Response body whose object field is a list of banner images, each with an image link, a page
 * link, a sort key and an enabled flag.
 */
package com.tortetix.bean;

import java.util.List;

public class BannerBean extends BaseBean {

    public List<ImageVo> object;

    /**
     * Inner, non-static class, so each instance belongs to an enclosing BannerBean.
     */
    public class ImageVo {
        public long id;
        public String name;
        public String imageUrl;
        public String htmlUrl;
        public long sortParameter;
        public boolean enable;
        public String createTime;
        public String updateTime;

    }

}
