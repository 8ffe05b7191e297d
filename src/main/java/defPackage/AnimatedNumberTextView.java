/*
 * A text view that animates a number from the last value it showed to a new target and formats
 * each frame through a format string. animateNumber cancels any running animator, then starts a
 * float ValueAnimator whose updates call setNumber. setNumber stores the value, formats it into a
 * shared StringBuilder and sets the text. A typeface is loaded from an asset font during
 * construction, and detaching from the window cancels the running animation.
 */
package defPackage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Formatter;

import app.mobile.core.main.util.ByteStrings;
import app.main.core.base.module.view.FontLoader;

public class AnimatedNumberTextView extends AppCompatTextView {
    public static final String DEFAULT_FORMAT = ByteStrings.decode(new byte[]{}, new byte[]{});
    public static final String STRIP_FORMAT;
    /**
     * BUILDER and formatter are static, so every instance writes into one buffer; setNumber must
     * clear it before each format call, or the text would keep growing.
     */
    public static final StringBuilder BUILDER;
    public static final Formatter formatter;
    /**
     * The last value shown. The next animateNumber starts from it, so a new animation continues
     * from wherever the previous one stopped.
     */
    public float number;
    public long duration = 1500L;
    public String format;
    public ValueAnimator animator;

    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
        STRIP_FORMAT = ByteStrings.decode(new byte[]{}, new byte[]{});
        BUILDER = new StringBuilder();
        formatter = new Formatter(BUILDER);
    }

    public AnimatedNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeface(context, ByteStrings.decode(new byte[]{}, new byte[]{}));
    }

    public void animateNumber(float number, String format) {
        // A null or empty format falls back to DEFAULT_FORMAT. The chosen format stays in the
        // field and is used by every later setNumber call.
        this.format = TextUtils.isEmpty(format) ? DEFAULT_FORMAT : format;
        // The old animator is cancelled before it is replaced, so its update listener stops
        // writing values that would compete with the new animation.
        if (this.animator != null) {
            animator.cancel();
        }
        this.animator = ValueAnimator.ofFloat(this.number, number);
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Float f = (Float) valueAnimator.getAnimatedValue();
                setNumber(f);
            }
        });
        this.animator.setDuration(duration);
        this.animator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    public void initTypeface(Context context, String assetFont) {
        // The default typeface is kept when the asset name is empty or the loader returns null.
        if (TextUtils.isEmpty(assetFont)) {
            return;
        }
        Typeface typeface = FontLoader.loadTypeface(context, assetFont);
        if (typeface == null) {
            return;
        }
        setTypeface(typeface);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setNumber(float number) {
        this.number = number;
        BUILDER.delete(0, BUILDER.length());
        String animNumber = formatter.format(format, number).toString();
        // When the format equals STRIP_FORMAT, one decoded substring is removed from the formatted
        // text before it is shown; any other format is displayed as formatted.
        setText(STRIP_FORMAT.equals(format) ? animNumber.replace(ByteStrings.decode(new byte[]{}, new byte[]{}), "") : animNumber);
    }
}
