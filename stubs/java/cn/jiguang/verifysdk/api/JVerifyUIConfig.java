/*
 * In this stub the builder's setters only record their arguments, in fields or in the settings
 * map, and nothing lays out or shows a page. In JVerification the same config styles the sign-in
 * page.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

import android.view.animation.Animation;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for JVerification's login page look (see JVerificationInterface): it keeps what the builder is given.
 */
public class JVerifyUIConfig {

    public interface CustomViewClickListener {
        void onClicked(Context context, View view);
    }

    public final int dialogWidth;
    public final int dialogHeight;
    public final int offsetX;
    public final int offsetY;
    public final boolean dialogBottom;
    public final List<View> customViews;
    /** The other looks the builder was given, by the setter's name (less its "set"). */
    public final Map<String, Object> settings;

    JVerifyUIConfig(Builder builder) {
        dialogWidth = builder.dialogWidth;
        dialogHeight = builder.dialogHeight;
        offsetX = builder.offsetX;
        offsetY = builder.offsetY;
        dialogBottom = builder.dialogBottom;
        customViews = new ArrayList<>(builder.customViews);
        settings = new HashMap<>(builder.settings);
    }

    public static class Builder {
        int dialogWidth;
        int dialogHeight;
        int offsetX;
        int offsetY;
        boolean dialogBottom;
        final List<View> customViews = new ArrayList<>();
        final Map<String, Object> settings = new HashMap<>();

        private Builder set(String name, Object... values) {
            settings.put(name, values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean bottom) {
            this.dialogWidth = width;
            this.dialogHeight = height;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.dialogBottom = bottom;
            return this;
        }

        public Builder setAuthBGImgPath(String path) {
            return set("AuthBGImgPath", path);
        }

        public Builder setNavColor(int color) {
            return set("NavColor", color);
        }

        public Builder setLogoHidden(boolean hidden) {
            return set("LogoHidden", hidden);
        }

        public Builder setNumberColor(int color) {
            return set("NumberColor", color);
        }

        public Builder setNumberTextBold(boolean bold) {
            return set("NumberTextBold", bold);
        }

        public Builder setNumberSize(int size) {
            return set("NumberSize", size);
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return set("NumFieldOffsetY", offsetY);
        }

        public Builder setSloganTextColor(int color) {
            return set("SloganTextColor", color);
        }

        public Builder setSloganTextSize(int size) {
            return set("SloganTextSize", size);
        }

        public Builder setSloganOffsetY(int offsetY) {
            return set("SloganOffsetY", offsetY);
        }

        public Builder setLogBtnImgPath(String path) {
            return set("LogBtnImgPath", path);
        }

        public Builder setLogBtnHeight(int height) {
            return set("LogBtnHeight", height);
        }

        public Builder setLogBtnTextBold(boolean bold) {
            return set("LogBtnTextBold", bold);
        }

        public Builder setLogBtnTextSize(int size) {
            return set("LogBtnTextSize", size);
        }

        public Builder setLogBtnTextColor(int color) {
            return set("LogBtnTextColor", color);
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return set("LogBtnOffsetY", offsetY);
        }

        public Builder setPrivacyCheckboxSize(int size) {
            return set("PrivacyCheckboxSize", size);
        }

        public Builder setCheckedImgPath(String path) {
            return set("CheckedImgPath", path);
        }

        public Builder setUncheckedImgPath(String path) {
            return set("UncheckedImgPath", path);
        }

        public Builder setPrivacyWithBookTitleMark(boolean mark) {
            return set("PrivacyWithBookTitleMark", mark);
        }

        public Builder setPrivacyTopOffsetY(int offsetY) {
            return set("PrivacyTopOffsetY", offsetY);
        }

        public Builder setPrivacyOffsetX(int offsetX) {
            return set("PrivacyOffsetX", offsetX);
        }

        public Builder setPrivacyTextSize(int size) {
            return set("PrivacyTextSize", size);
        }

        public Builder setPrivacyTextCenterGravity(boolean center) {
            return set("PrivacyTextCenterGravity", center);
        }

        public Builder setLoadingView(View view, Animation animation) {
            return set("LoadingView", view, animation);
        }

        public Builder enableHintToast(boolean enable, Toast toast) {
            return set("HintToast", enable, toast);
        }

        public Builder setPrivacyText(String before, String after) {
            return set("PrivacyText", before, after);
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return set("AppPrivacyOne", name, url);
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return set("AppPrivacyTwo", name, url);
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return set("AppPrivacyColor", baseColor, linkColor);
        }

        /**
         * FinishFlag and listener are dropped here, so a click on the added view never reaches the
         * listener. In JVerification the listener is called when that view is clicked.
         */
        public Builder addCustomView(View view, boolean finishFlag, CustomViewClickListener listener) {
            customViews.add(view);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
