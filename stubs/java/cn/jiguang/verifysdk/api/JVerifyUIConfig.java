package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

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

    JVerifyUIConfig(Builder builder) {
        dialogWidth = builder.dialogWidth;
        dialogHeight = builder.dialogHeight;
        offsetX = builder.offsetX;
        offsetY = builder.offsetY;
        dialogBottom = builder.dialogBottom;
        customViews = new ArrayList<>(builder.customViews);
    }

    public static class Builder {
        int dialogWidth;
        int dialogHeight;
        int offsetX;
        int offsetY;
        boolean dialogBottom;
        final List<View> customViews = new ArrayList<>();

        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean bottom) {
            this.dialogWidth = width;
            this.dialogHeight = height;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.dialogBottom = bottom;
            return this;
        }

        public Builder addCustomView(View view, boolean finishFlag, CustomViewClickListener listener) {
            customViews.add(view);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
