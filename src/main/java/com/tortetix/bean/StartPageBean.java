package com.tortetix.bean;

/**
 * Start page response whose obj holds an image, link, subtitle, activity start and end strings,
 * and two integer type codes.
 */
public class StartPageBean extends BaseBean {

    public class ImageVo{
        public String imageSrc;
        public String imageAlt;
        public String subTitle;
        public String targetHref;
        public String activityStartTime;
        public String activityEndTime;
        public int target;
        public int activeType;
    }

    /**
     * The key is obj here, while most other responses in this package use object.
     */
    public ImageVo obj;

}
