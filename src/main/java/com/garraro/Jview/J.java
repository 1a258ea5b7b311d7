/*
 * Entry point that sets app-wide defaults held in static fields: zTitleBuild writes the title bar
 * fields of JtitleView, and zBaseAty writes BaseActivity.APPcolor. The zTitleBuild setters for
 * texts, sizes, colors, paddings and images only record values in the builder, and build copies
 * just those that were set. setTitleHeight, setShow and setTitleColor instead write to JtitleView
 * at once, whether or not build is ever called.
 */
package com.garraro.Jview;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

import com.garraro.Jbase.BaseActivity;

/**
 * 构建入口:
 * 1)设置标题栏(JtitleView)的全局属性
 * 2)设置APP全局状态栏颜色(BaseActivity)
 */

public class J {

    /**
     * Each call returns a new builder, so values set on one builder are not seen by another.
     */
    public static zTitleBuild BuilderTitleView() {
        return new zTitleBuild();
    }

    public static zBaseAty BuilderBaseAty() {
        return new zBaseAty();
    }

    public static class zTitleBuild {

        /**
         * -1 means the value was not set, and null for colors, since -1 is opaque white; build
         * then keeps the JtitleView value.
         */
        private String leftText, rightText;
        //文字大小
        private int leftTxtSize = -1;
        private int centerTxtSize = -1;
        private int rightTxtSize = -1;

        //颜色
        private Integer leftTxtColor;
        private Integer centerTxtColor;
        private Integer rightTxtColor;


        //padding
        private int textLeftPadd = -1, textRightPadd = -1;
        private int leftimgLeftPadd = -1, leftimgTopPadd = -1, leftimgRightPadd = -1, leftimgBottomPadd = -1;
        private int rightimgLeftPadd = -1, rightimgTopPadd = -1, rightimgRightPadd = -1, rightimgBottomPadd = -1;
        //ImaGe
        private int leftImage = -1, rightImage = -1;


        /**
         * Copies only fields changed from their unset marker; a size, padding or image of -1 or
         * less is never written, while 0 passes.
         */
        public void build() {
            if (leftText != null) JtitleView.leftText = this.leftText;
            if (rightText != null) JtitleView.rightText = this.rightText;

            if (leftTxtSize > -1) JtitleView.leftTxtSize = this.leftTxtSize;
            if (centerTxtSize > -1) JtitleView.centerTxtSize = this.centerTxtSize;
            if (rightTxtSize > -1) JtitleView.rightTxtSize = this.rightTxtSize;

            if (leftTxtColor != null) JtitleView.leftTxtColor = this.leftTxtColor;
            if (centerTxtColor != null) JtitleView.centerTxtColor = this.centerTxtColor;
            if (rightTxtColor != null) JtitleView.rightTxtColor = this.rightTxtColor;

            if (textLeftPadd > -1) JtitleView.textLeftPadd = this.textLeftPadd;
            if (textRightPadd > -1) JtitleView.textRightPadd = this.textRightPadd;
            if (leftimgLeftPadd > -1) JtitleView.leftimgLeftPadd = this.leftimgLeftPadd;
            if (leftimgTopPadd > -1) JtitleView.leftimgTopPadd = this.leftimgTopPadd;
            if (leftimgRightPadd > -1) JtitleView.leftimgRightPadd = this.leftimgRightPadd;
            if (leftimgBottomPadd > -1) JtitleView.leftimgBottomPadd = this.leftimgBottomPadd;
            if (rightimgLeftPadd > -1) JtitleView.rightimgLeftPadd = this.rightimgLeftPadd;
            if (rightimgTopPadd > -1) JtitleView.rightimgTopPadd = this.rightimgTopPadd;
            if (rightimgRightPadd > -1) JtitleView.rightimgRightPadd = this.rightimgRightPadd;
            if (rightimgBottomPadd > -1) JtitleView.rightimgBottomPadd = this.rightimgBottomPadd;

            if (leftImage > -1) JtitleView.leftImage = this.leftImage;
            if (rightImage > -1) JtitleView.rightImage = this.rightImage;
        }

        /**
         * @param height 标题栏高度
         * @return
         */
        public zTitleBuild setTitleHeight(int height) {

            // Heights of zero or less are ignored, and the previous height stays.
            if (height > 0) {
                JtitleView.titleHeight = height;
            }
            return this;
        }

//控件元素

        public zTitleBuild setLeftTxtData(String text, int textSizeInSp, @ColorInt int textColor) {
            this.leftText = text;
            this.leftTxtSize = textSizeInSp;
            // Boxing into Integer marks the color as set, even when its value is -1.
            this.leftTxtColor = textColor;
            return this;
        }


        public zTitleBuild setLeftTxtData(String text, int textSizeInSp, String textColor) {
            this.leftText = text;
            this.leftTxtSize = textSizeInSp;
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse; the
            // text and size are already stored by then.
            this.leftTxtColor = Color.parseColor(textColor);
            return this;
        }


        public zTitleBuild setRightTxtData(String text, int textSizeInSp, @ColorInt int textColor) {
            this.rightText = text;
            this.rightTxtSize = textSizeInSp;
            this.rightTxtColor = textColor;
            return this;
        }


        public zTitleBuild setRightTxtData(String text, int textSizeInSp, String textColor) {
            this.rightText = text;
            this.rightTxtSize = textSizeInSp;
            this.rightTxtColor = Color.parseColor(textColor);
            return this;
        }

        public zTitleBuild setCenterData(int textSizeInSp, @ColorInt int textColor) {
            this.centerTxtSize = textSizeInSp;
            this.centerTxtColor = textColor;
            return this;
        }


        public zTitleBuild setCenterData(int textSizeInSp, String textColor) {
            this.centerTxtSize = textSizeInSp;
            this.centerTxtColor = Color.parseColor(textColor);
            return this;
        }


        /**
         * Both images are recorded together; passing -1 for one side keeps the current JtitleView
         * value for that side.
         */
        public zTitleBuild setImageRes(@DrawableRes int leftImg, @DrawableRes int rightImg) {
            this.leftImage = leftImg;
            this.rightImage = rightImg;
            return this;
        }


        public zTitleBuild setTextPadd(int leftPadd, int rightPadd) {
            this.textLeftPadd = leftPadd;
            this.textRightPadd = rightPadd;
            return this;
        }

        /**
         * Arguments come in left, top, right, bottom order, matching the field names.
         */
        public zTitleBuild setLeftImgPadd(int leftPadd, int topPadd, int rightPadd, int bottomPadd) {
            this.leftimgLeftPadd = leftPadd;
            this.leftimgRightPadd = rightPadd;
            this.leftimgTopPadd = topPadd;
            this.leftimgBottomPadd = bottomPadd;
            return this;
        }

        public zTitleBuild setRightImgPadd(int leftPadd, int topPadd, int rightPadd, int bottomPadd) {
            this.rightimgLeftPadd = leftPadd;
            this.rightimgRightPadd = rightPadd;
            this.rightimgTopPadd = topPadd;
            this.rightimgBottomPadd = bottomPadd;
            return this;
        }

        /**
         * 动态展示
         *
         * @param leftTV    左侧文本框是否显示
         * @param leftiMgv  左侧图片是否显示
         * @param rightTV   右侧文本框是否显示
         * @param rightimgv 右侧图片是否显示
         * @return
         */
        public zTitleBuild setShow(boolean leftTV, boolean leftiMgv, boolean rightTV, boolean rightimgv) {
            // Written straight to JtitleView, not deferred to build.
            JtitleView.showLeftTv = leftTV;
            JtitleView.showLeftImgv = leftiMgv;
            JtitleView.showRightTv = rightTV;
            JtitleView.showRightImgv = rightimgv;
            return this;
        }

        /**
         * 设置title的颜色
         */
        public zTitleBuild setTitleColor(int colorInt) {
            // Takes effect immediately, like setShow.
            JtitleView.titleColor = colorInt;
            return this;
        }

        public zTitleBuild setTitleColor(String color) {
            JtitleView.titleColor = Color.parseColor(color);
            return this;
        }
    }


    public static class zBaseAty {
        /**
         * Stays 0 if no setter runs, and build writes it anyway, unlike zTitleBuild, which skips
         * unset values.
         */
        private int appColor = 0;

        public zBaseAty setTATUScolor(@ColorInt int color) {
            this.appColor = color;
            return this;
        }

        public zBaseAty setTATUScolor(String color) {
            this.appColor = Color.parseColor(color);
            return this;
        }

        public void build() {
            // Overwrites the app-wide status color with this builder's value.
            BaseActivity.APPcolor = this.appColor;
        }
    }

}
