/*
 * Draws a pair of solid axes crossing at a movable origin, plus a dashed line through that origin
 * at a settable angle. The constructor reads the origin offsets and color from XML before creating
 * the two paints, which copy lineColor at that moment. setColor and setDegree later change that
 * state and invalidate. onMeasure stores the content size that onDraw uses both for the axis
 * lengths and for the bitmap that carries the rotated line.
 */
package org.brilaria.template.tools.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.template.res.values.SessionStore;

import app.mobile.core.main.util.ByteStrings;

public class GuahuaView extends View {

    public int contentWidth;
    public int contentHeight;

    /**
     * 虚线的旋转角度
     */
    public float degree;

    /**
     * 坐标原点在View中的偏移量
     */
    public int offsetX;
    public int offsetY;

    //虚线画笔
    public Paint dashPaint;
    //实线画笔（坐标轴）
    public Paint solidPaint;

    /**
     * 属性1：可以改变的XY轴的颜色
     */
    public int lineColor = Color.BLUE;

    public GuahuaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuahuaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must precede initPaints, which copies lineColor into both paints; in the other order
        // they would start blue.
        initAttributes(context, attrs, defStyleAttr, 0);

        initPaints();
    }

    //获取属性
    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, SessionStore.styleableText, defStyleAttr, defStyleRes);

        //属性：XY轴的颜色
        int color = Color.parseColor(ByteStrings.decode(new byte[]{}, new byte[]{}));

        offsetX = typedArray.getDimensionPixelSize(SessionStore.attrId, 0);
        offsetY = typedArray.getDimensionPixelSize(SessionStore.attrOffsetY, 0);
        lineColor = typedArray.getColor(SessionStore.attrWidth, color);
        //回收
        typedArray.recycle();
    }

    //画内容
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //移动坐标系
        canvas.translate(offsetX, offsetY);

        //画dx轴
        canvas.drawLine(-offsetX, 0, contentWidth, 0, solidPaint);
        //画dy轴
        canvas.drawLine(0, -offsetY, 0, contentHeight, solidPaint);

        //以内容区域对角线长度为边长创造正方形bitmap，旋转后的线段不会被裁剪
        int len = (int) Math.sqrt(contentWidth * contentWidth + contentHeight * contentHeight);
        Bitmap bitmap = Bitmap.createBitmap(len, len, Bitmap.Config.ARGB_8888);
        //在bitmap上创造一个新的画布
        Canvas canvasNew = new Canvas(bitmap);
        //移到bitmap中心后旋转
        canvasNew.translate(len/2, len/2);
        // Canvas.rotate turns clockwise on screen by the given degrees, around the bitmap centre
        // set by the translate above.
        canvasNew.rotate(degree);

        int startX = -len / 2;
        canvasNew.drawLine(startX, 0, len / 2, 0, dashPaint);
        //简单的画个bitmap在页面上
        canvas.drawBitmap(bitmap, startX, startX, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure Width
        int widthSize;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthVal = MeasureSpec.getSize(widthMeasureSpec);

        // EXACTLY takes the given size, AT_MOST caps content plus padding at it, and UNSPECIFIED
        // takes content plus padding. The content size used here is what the previous pass stored,
        // 0 on the first.
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size 精确值
            widthSize = widthVal;
        } else {
            //内容宽度加上内边距
            widthSize = contentWidth+getPaddingLeft()+getPaddingRight();
            if(widthMode == MeasureSpec.AT_MOST) {
                //不能超过给定的大小
                widthSize = Math.min(widthSize, widthVal);
            }
        }

        // Measure Height
        int heightSize;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightVal = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            heightSize = heightVal;
        } else {
            heightSize = contentHeight+getPaddingTop()+getPaddingBottom();
            if(heightMode == MeasureSpec.AT_MOST) {
                heightSize = Math.min(heightSize, heightVal);
            }
        }

        //MUST CALL THIS
        setMeasuredDimension(widthSize, heightSize);

        //获取XML（View控件）的宽和高
        contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        contentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Keeps lineColor in step with both paints, so lineColor matches what is drawn.
     */
    public void setColor(int color){
        lineColor = color;
        dashPaint.setColor(color);
        solidPaint.setColor(color);
        invalidate();
    }

    public void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }
	/*
	 * 初始化画笔,Paint
	 */
    public final void initPaints() {
        //虚线画笔
        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(5);
        // Dashes are 45 px long with 20 px gaps from phase 0; both paints stroke 5 px wide.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{45, 20}, 0));

        //实线画笔
        solidPaint = new Paint();
        solidPaint.setAntiAlias(true);
        solidPaint.setStyle(Paint.Style.STROKE);
        solidPaint.setStrokeWidth(5);

        //设置color
        dashPaint.setColor(lineColor);
        solidPaint.setColor(lineColor);
    }
}
