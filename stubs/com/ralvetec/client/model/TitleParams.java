/* Stand-in for the data-authorisation SDK: the look of its title bar. */
package com.ralvetec.client.model;

public class TitleParams {
    private int leftImgResId;
    private int rightImgResId;
    private int leftImgPressedResId;
    private int rightImgPressedResId;
    private int titleColor;
    private int backgroundColor;
    private int backgroundDrawable;
    private String leftText;
    private int leftTextColor;
    private boolean immersedEnable;

    public void setLeftImgResId(int leftImgResId) {
        this.leftImgResId = leftImgResId;
    }

    public void setRightImgResId(int rightImgResId) {
        this.rightImgResId = rightImgResId;
    }

    public void setLeftImgPressedResId(int leftImgPressedResId) {
        this.leftImgPressedResId = leftImgPressedResId;
    }

    public void setRightImgPressedResId(int rightImgPressedResId) {
        this.rightImgPressedResId = rightImgPressedResId;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundDrawable(int backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public void setLeftTextColor(int leftTextColor) {
        this.leftTextColor = leftTextColor;
    }

    public void setImmersedEnable(boolean immersedEnable) {
        this.immersedEnable = immersedEnable;
    }

    public static class Builder {
        private final TitleParams params = new TitleParams();

        public Builder leftNormalImgResId(int resId) {
            params.leftImgResId = resId;
            return this;
        }

        public Builder titleColor(int color) {
            params.titleColor = color;
            return this;
        }

        public Builder backgroundColor(int color) {
            params.backgroundColor = color;
            return this;
        }

        public Builder leftText(String text) {
            params.leftText = text;
            return this;
        }

        public Builder leftTextColor(int color) {
            params.leftTextColor = color;
            return this;
        }

        public TitleParams build() {
            return params;
        }
    }
}
