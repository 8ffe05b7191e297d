/*
 * Shows a bubble level: a background bitmap drawn at the top-left and a bubble bitmap drawn at
 * position. Both images load once in the constructor, and loadBitmaps derives the centred bubble
 * position from their widths. setTheta turns roll and pitch angles into an offset from that
 * centre, clamps it to a circle, and invalidates. Until setTheta is first called, position is null
 * and only the background is drawn.
 */
package org.brilaria.template.tools.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import app.template.res.values.DrawableIds;

/**
 * 带有倾斜角的水平仪实现类.
 */
public class LevelView extends View {

    //背景图像
    public Bitmap backgroundBitmap;
    //气泡图像
    public Bitmap pointerBitmap;
    //背景图像宽度的一半
    public float centerOffset = 0;
    //气泡图像宽度的一半
    public float pointerHalfWidth;
    //绘制图像的画笔
    public Paint bitmapPaint;
    //气泡位置
    public PointF position;
    public PointF initialPosition = new PointF();

    public LevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        bitmapPaint = new Paint();

        loadBitmaps(context);
    }

    //加载图像
    public final void loadBitmaps(Context context) {
        backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), DrawableIds.levelBackground);

        pointerBitmap = BitmapFactory.decodeResource(context.getResources(), DrawableIds.levelPointer);

        //设置偏移量(位置)
        centerOffset = backgroundBitmap.getWidth() / 2;

        pointerHalfWidth = pointerBitmap.getWidth() / 2;

        // This is the top-left corner of the centred bubble; the background width is used for both
        // axes.
        initialPosition.set(centerOffset - pointerHalfWidth, centerOffset - pointerHalfWidth);

    }

    //按倾斜角(弧度)设置气泡位置, 气泡不出背景圆
    public void setTheta(float rollAngle, float pitchAngle) {
        // maxOffset is how far the bubble may move from the centre. Example: a 200 px background
        // and a 40 px bubble give maxOffset 80. Roll and pitch of pi/2 then give dx = dy = 80 and
        // a distance of about 113, so both are scaled to about 56.6 to stay on the circle.
        float maxOffset = centerOffset - pointerHalfWidth;
        float dx = (float) (maxOffset * Math.sin(rollAngle));
        float dy = (float) (maxOffset * Math.sin(pitchAngle));
        float distance = (float) Math.hypot(dx, dy);
        // The distance > 0 test matters only when maxOffset is negative, where a zero distance
        // would otherwise be divided by.
        if (distance > maxOffset && distance > 0) {
            dx = dx * maxOffset / distance;
            dy = dy * maxOffset / distance;
        }
        if (position == null) {
            position = new PointF();
        }
        position.set(initialPosition.x + dx, initialPosition.y + dy);
        invalidate();
    }

    //画图
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawBitmap(backgroundBitmap, 0, 0, bitmapPaint);

        if (this.position != null) {
            canvas.save();
            canvas.translate(this.position.x, this.position.y);

            canvas.drawBitmap(pointerBitmap, 0, 0, bitmapPaint);

            canvas.restore();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthVal = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightVal = MeasureSpec.getSize(heightMeasureSpec);

        int height = heightVal;
        int width = widthVal;
        // Any non-exact mode, AT_MOST included, takes the background size plus padding without
        // limiting it to the offered size.
        if (widthMode != MeasureSpec.EXACTLY) {
            width = getPaddingLeft() + backgroundBitmap.getWidth() + getPaddingRight();
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            height = getPaddingTop() + backgroundBitmap.getHeight() + getPaddingBottom();
        }

        setMeasuredDimension(width, height);
    }
}
