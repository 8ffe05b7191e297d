/*
 * Rescales a view tree from a design width to the device screen. init records the screen size,
 * design width and width ratio in static fields; scaleView then applies them to a view's text
 * size, layout size, padding and margins and recurses into child views. scaleView does nothing
 * until screenWidth and screenHeight are at least 1, which a successful init sets. Each pass
 * multiplies the current values, so scaling the same views twice scales them twice.
 */
package app.module.common.core.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.mobile.core.main.util.ByteStrings;

public final class ViewScaler {
    /**
     * Static, so every user of INSTANCE shares one screen setup; the fields stay 0 until init
     * succeeds, which keeps scaleView inert.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static int designWidth;
    public static double scaleRatio;

    public static final ViewScaler INSTANCE = new ViewScaler();

    public final void scaleChildren(ViewGroup viewGroup) {
        int size = viewGroup.getChildCount();
        // An empty group returns at once; null children are skipped, and each non-null child goes
        // through scaleView, which recurses into nested groups.
        if (size > 0) {
            int i = 0;
            while (true) {
                int nextIndex = i + 1;
                View view = viewGroup.getChildAt(i);
                if (view != null) {
                    this.scaleView(view);
                }

                if (nextIndex >= size) {
                    return;
                }
                i = nextIndex;
            }

        }

    }

    public final void init(Context context, boolean includeStatusBar, int baseWidth, int baseHeight) {
        // Invalid input leaves the earlier static values unchanged; baseHeight is checked here but
        // never stored.
        if (context != null && baseWidth >= 1 && baseHeight >= 1) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            if (includeStatusBar) {
                // The status bar height is 0 when its dimension is not found, so the full display
                // height is kept.
                height = displayMetrics.heightPixels - this.getStatusBarHeight(context);
            }

            screenWidth = width;
            screenHeight = height;
            designWidth = baseWidth;
            // Float division: width 1080 over baseWidth 360 gives 3.0, the ratio scaleTextSize
            // applies.
            scaleRatio = width * 1.0F / baseWidth;
        }

    }

    // Values below 2 in magnitude are left as they are.
    public final int scaleHorizontal(int value) {
        // Multiplies before dividing so integer division truncates only once: 25 with screenWidth
        // 1080 and designWidth 360 gives 27000 / 360 = 75.
        return Math.abs(value) >= 2 ? value * screenWidth / designWidth : value;
    }

    public final void scaleLayoutParams(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            // Equality is checked before scaling; a view that started square is kept square by
            // setting both sides to the smaller scaled side.
            boolean squareSize = layoutParams.width == layoutParams.height;
            // Only positive sizes are scaled, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass
            // through unchanged.
            if (layoutParams.width > 0) {
                layoutParams.width = this.scaleHorizontal(layoutParams.width);
            }

            if (layoutParams.height > 0) {
                layoutParams.height = this.scaleVertical(layoutParams.height);
            }

            if (squareSize) {
                if (layoutParams.width > layoutParams.height) {
                    layoutParams.width = layoutParams.height;
                } else {
                    layoutParams.height = layoutParams.width;
                }
            }

        }
    }

    public final void scaleMargins(View view) {
        // Only layout params that carry margins are touched, and they are changed in place on the
        // view's existing params object.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginParams.leftMargin = this.scaleHorizontal(marginParams.leftMargin);
            marginParams.topMargin = this.scaleVertical(marginParams.topMargin);
            marginParams.rightMargin = this.scaleHorizontal(marginParams.rightMargin);
            marginParams.bottomMargin = this.scaleVertical(marginParams.bottomMargin);
        }

    }

    public final void scaleTextSize(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // getTextSize is in pixels and unit 0 in setTextSize is pixels as well, so 14px with
            // ratio 3.0 becomes 42px.
            double size = (double) textView.getTextSize();
            float scaledSize = (float) (size * scaleRatio);
            textView.setIncludeFontPadding(false);
            textView.setTextSize(0, scaledSize);
        }

    }

    public final int scaleVertical(int value) {
        return Math.abs(value) >= 2 ? value * screenWidth / designWidth : value;
    }

    public final int getStatusBarHeight(Context context) {
        int height = 0;

        try {
            Resources resource = context.getResources();
            // The dimension's name, type and package are decoded strings; an id of 0 means no
            // match and leaves the height at 0.
            int id = resource.getIdentifier(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
            if (id > 0) {
                height = context.getResources().getDimensionPixelSize(id);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        return height;
    }

    public final void scalePadding(View view) {
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();
        view.setPadding(this.scaleHorizontal(paddingLeft), this.scaleVertical(paddingTop), this.scaleHorizontal(paddingRight), this.scaleVertical(paddingBottom));
    }

    public final void scaleView(View view) {
        // Text size, layout size, padding and margins are scaled before the children, and each
        // step multiplies the values the view holds now.
        if (view != null && screenWidth >= 1 && screenHeight >= 1) {
            this.scaleTextSize(view);
            this.scaleLayoutParams(view);
            this.scalePadding(view);
            this.scaleMargins(view);
            if (view instanceof ViewGroup) {
                scaleChildren((ViewGroup) view);
            }

        }
    }
}
