/*
 * A square image view that reports a click only when a touch goes down inside its inscribed
 * circle. Its preferred side comes from a styled dimension attribute (default 100), and onMeasure
 * keeps the smaller of the two measured sides. onTouchEvent tests each ACTION_DOWN in checkClick,
 * then passes the event on to normal image view handling, so ordinary click listeners still fire.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.module.common.core.ui.StyleableIds;

public final class CircleClickImageView extends AppCompatImageView {
    /**
     * Preferred side length in pixels, used for any dimension whose spec mode is not EXACTLY.
     */
    public float size = 100f;
    public ClickListener clickListener;

    public CircleClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attrArray = context.obtainStyledAttributes(attrs, StyleableIds.ATTRS);
        size = attrArray.getDimension(StyleableIds.DEFAULT_INDEX, 100f);
        attrArray.recycle();
        initPaint();
    }

    public final void initPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Returns the spec size only for EXACTLY. For AT_MOST and UNSPECIFIED it returns defaultSize,
     * even when that is larger than the AT_MOST limit.
     */
    public final int measureDimension(int defaultSize, int measureSpec) {
        int specModel = MeasureSpec.getMode(measureSpec);
        int resultSize = defaultSize;
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specModel) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                resultSize = defaultSize;
                break;
            case MeasureSpec.EXACTLY:
                resultSize = specSize;
                break;
            default:
                resultSize = -1;
                break;

        }
        return resultSize;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureDimension((int) size, widthMeasureSpec);
        int height = measureDimension((int) size, heightMeasureSpec);
        // Example: an EXACTLY width of 300 and an AT_MOST height of 500 measure to 300 and 100, so
        // the view becomes 100 by 100.
        int realSize = width >= height ? height : width;
        // 告知父视图测量后的尺寸（否则测量后不生效）
        setMeasuredDimension(realSize, realSize);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int center = getMeasuredWidth() / 2;
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        canvas.drawCircle(center, center, center, paint);
    }

    /**
     * 点击位置在圆内时回调监听
     */
    public final void checkClick(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // x-r，与坐标变换有关
        int r = getMeasuredWidth() / 2;
        double a = Math.pow(x - r, 2);
        double b = Math.pow(y - r, 2);
        double distance = a + b;
        // Squared distances are compared, so no square root is needed. With a width of 100, r is
        // 50; a touch at (80, 90) gives 900 + 1600 = 2500, which equals 50 squared and counts as
        // inside.
        if (distance <= Math.pow(r, 2)) {
            if (clickListener != null) {
                clickListener.onClick();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is tested, so the callback fires as soon as the finger lands inside the
        // circle, before any move or release.
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            checkClick(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置点击监听
     */
    public final void setOnSpecialClickListener(ClickListener clickListener) {
        // Only one listener is held; passing null turns the circle callback off.
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onClick();
    }
}
