package com.tortetix.bean;

/**
 * Response holding an image id and an image URL.
 */
public class PcodeBean extends BaseBean {

    public PcodeImage object;

    public class PcodeImage{
        public String imageId;
        public String url;
    }

}
