/*
 * A progress view that draws a percentage as a gradient arc inside a square area. initAttributes
 * reads the start side, stroke width and gradient colours, and sets up one round-capped stroke
 * paint that every draw reuses. animateProgress runs a linear integer animator from 0 to the
 * target and calls setCurrent for each new value. It skips repeated values by checking lastValue
 * and reports each new value to the listener. setCurrent invalidates the view, and onDraw rebuilds
 * the gradient and the arc from currentValue.
 */
package defPackage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.core.base.common.ui.CircularStyleables;

public class CircularProgressView extends View {

    // 初始位置：左、上、右、下
    public int startPosition;
    /**
     * Degrees where the arc begins, taken from startPosition: 1 gives -180, 2 gives -90, 3 gives
     * 0, 4 gives 90, and any other value leaves it at 0.
     */
    public float startAngle;
    // 进度条宽度
    public float strokeWidth;
    // 渐变色起始色
    public int progressColorStart = Color.WHITE;
    // 渐变色结束色（默认起始色）
    public int progressColorEnd = Color.WHITE;
    // 画笔
    public Paint paint;
    /**
     * Progress as a percentage; onDraw maps 100 to a full 360-degree sweep.
     */
    public int currentValue;
    // 判断值是否相同，防止重复更新View
    public int lastValue = -1;
    public ValueAnimator animator;
    // 回调监听
    public OnAnimProgressListener listener;

    public interface OnAnimProgressListener {
        // 进度回调
        void onProgress(int progress);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    // XML文件中配置属性，可以在代码中动态更改
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, CircularStyleables.circularProgressView);
        // startPosition defaults to 1 (-180 degrees), and the stroke width defaults to 4 dp
        // converted to pixels.
        startPosition = ta.getInt(CircularStyleables.startPosition, 1);
        strokeWidth = ta.getDimension(CircularStyleables.strokeWidth, dpToPx(context, 4));
        progressColorStart = ta.getColor(CircularStyleables.progressColorStart, progressColorStart);
        // The end colour defaults to the resolved start colour, so leaving out the end attribute
        // gives a single-colour arc.
        progressColorEnd = ta.getColor(CircularStyleables.progressColorEnd, progressColorStart);
        ta.recycle();
        // The paint is built after the attributes are read, so its stroke width matches the
        // resolved value.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        switch (startPosition) {
            case 1:
                startAngle = -180.0F;
                break;
            case 2:
                startAngle = -90.0F;
                break;
            case 3:
                startAngle = 0.0F;
                break;
            case 4:
                startAngle = 90.0F;
                break;
        }
    }

    /**
     * dp转换成px
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 4 dp at density 2.625 is
        // 10.5 + 0.5 = 11.0, which gives 11.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 获取当前进度
     */
    public int getCurrent() {
        return currentValue;
    }

    /**
     * 从0增加到目标数字的动画，增加的同时在画布上绘制进度条
     *
     * @param value    目标数字
     * @param duration 动画持续时间
     */
    public void animateProgress(int value, int duration) {
        // The animation always starts at 0, not at the current value, so each call redraws the arc
        // from empty up to the target.
        animator = ValueAnimator.ofInt(0, value);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int now = (int) animation.getAnimatedValue();
                // 相同值不处理，减少绘制次数，防止卡顿
                if (getLastValue(CircularProgressView.this) != now) {
                    setLastValue(CircularProgressView.this, now);
                    setCurrent(now);
                    // 回调数值
                    if (getListener(CircularProgressView.this) != null) {
                        getListener(CircularProgressView.this).onProgress(now);
                    }
                }
            }
        });
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 绘制区域（内缩半个线宽）
        RectF rectF = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        // The arithmetic is integer until the assignment: 37 gives 37 * 360 / 100 = 133 degrees,
        // and the fraction is dropped.
        float sweepAngle = currentValue * 360 / 100;
        // 渐变效果
        SweepGradient mSweepGradient = new SweepGradient(getWidth() / 2f, getHeight() / 2f, new int[]{
                progressColorStart, progressColorEnd
        }, new float[]{
                0, sweepAngle / 360
        });
        // The gradient stops run from 0 to sweepAngle / 360, so the whole colour range spans only
        // the drawn part. The matrix rotates the gradient about the view centre.
        Matrix matrix = new Matrix();
        matrix.setRotate(264.0F, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        mSweepGradient.setLocalMatrix(matrix);
        paint.setShader(mSweepGradient);
        // useCenter is false, so only the stroke is drawn, with no lines back to the centre.
        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are used whatever the mode, and the smaller one is kept: 400 by 300 gives
        // a 300 by 300 view.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int size = width < height ? width : height;
        setMeasuredDimension(size, size);
    }

    public void setCurrent(int currentValue) {
        this.currentValue = currentValue;
        invalidate();
    }

    /**
     * These static accessors let the anonymous listener in animateProgress read and write
     * lastValue and listener on this instance.
     */
    public static int getLastValue(CircularProgressView view) {
        return view.lastValue;
    }

    public static int setLastValue(CircularProgressView view, int last) {
        return view.lastValue = last;
    }

    public void setOnAnimProgressListener(OnAnimProgressListener listener) {
        this.listener = listener;
    }

    public static OnAnimProgressListener getListener(CircularProgressView view) {
        return view.listener;
    }

    /**
     * Neither colour setter invalidates the view, so a new colour appears only on the next draw.
     */
    public void setProgressColorStart(int start) {
        this.progressColorStart = start;
    }

    public void setProgressColorEnd(int end) {
        this.progressColorEnd = end;
    }
}
