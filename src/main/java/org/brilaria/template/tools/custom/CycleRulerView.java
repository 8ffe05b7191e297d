/*
 * Draws a semicircular protractor and lets the user point at an angle on it. onDraw recomputes the
 * geometry on each pass: radius is half the width, and arcTop centres the half disc vertically. It
 * then moves the origin to the circle centre and draws 179 ticks with labels every 10 degrees, the
 * rim, a centre mark, the pointer and the current angle as text. Touch events and moveHand share
 * one calculation: clamp the point to the upper half, project it onto the rim as handPoint,
 * convert it to an angle from 0 to 180, and invalidate. That calculation reads viewWidth,
 * viewHeight, arcTop and radius, which stay zero until onDraw has run once.
 */
package org.brilaria.template.tools.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.template.res.values.SessionStore;

import app.mobile.core.main.util.ByteStrings;

public class CycleRulerView extends View {

    // view的宽,高
    public int viewWidth;
    public int viewHeight;

    // 半径
    public float radius;

    // 圆弧上界
    public float arcTop;

    // 刻度高度
    public float tickLength;

    // 刻度字体大小
    public float textSize;

    // 手指所指角度
    public int angle;

    // 手指指针坐标
    public Coord handPoint;

    /**
     * 采集值的字体的大小
     */
    public float valueTextSize;

    /**
     * 默认字体颜色
     */
    public int defaultColor = Color.parseColor(ByteStrings.decode(new byte[]{}, new byte[]{}));

    /**
     * 采集的角度字体颜色
     */
    public int valueColor;
    /**
     * 刻度上的数字颜色
     */
    public int textColor;
    /**
     * arcColor paints the rim outline; tickColor is shared by the ticks, the centre mark and the
     * pointer line.
     */
    public int arcColor;
    public int tickColor;

    public CycleRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CycleRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMetrics(context);
        //获取控制的属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, SessionStore.styleableButton);
        valueColor = typedArray.getColor(SessionStore.attrValueColor, defaultColor);
        textColor = typedArray.getColor(SessionStore.attrCorner, defaultColor);
        arcColor = typedArray.getColor(SessionStore.attrArcColor, Color.parseColor(ByteStrings.decode(new byte[]{}, new byte[]{})));
        tickColor = typedArray.getColor(SessionStore.attrColor, Color.parseColor(ByteStrings.decode(new byte[]{}, new byte[]{})));
        typedArray.recycle();
        //刻度尺的默认位置
        final Handler handler = new Handler();
        // The initial pointer position is posted 100 ms later on the constructing thread's
        // Handler; moveHand reads the geometry fields that onDraw fills.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                moveHand(new Coord(189, 448));
            }
        }, 100);
    }

    //根据手机分辨率从DP转成PX
    public final void initMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(ByteStrings.decode(new byte[]{}, new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Sizes are fixed dp values scaled by the display density; for example, the 15 dp tick
        // length becomes 45 px at density 3.0.
        tickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, dm);
        valueTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
    }

    //移动刻度尺
    public final void moveHand(Coord position) {
        //圆心坐标
        float shiftX = viewWidth / 2.0F;
        float shiftY = viewHeight - arcTop;
        //防止落到外面把值赋给相关值
        position.yCoord = position.yCoord > shiftY ? shiftY : position.yCoord;
        float handCenterX = position.xCoord - shiftX;
        float handCenterY = position.yCoord - shiftY;
        double d = Math.sqrt((handCenterX * handCenterX) + (handCenterY * handCenterY));
        // Dividing by the distance d gives a unit vector, so handPoint always lies on the rim
        // relative to the centre, however near or far the touch was.
        handPoint = new Coord((float) (radius * (handCenterX / d)), (float) (radius * (handCenterY / d)));
        int a = (int) Math.round(Math.atan(handCenterY / handCenterX) / Math.PI * 180);
        // The result runs from 0 to 180. On the left half, hy and hx are both non-positive, so a
        // is 0 to 90. On the right half, a is at most 0, so 180 + a is 90 to 180. Example: a touch
        // 100 px right of and 100 px above the centre gives a = -45 and angle 135. Straight up
        // gives hx = 0, atan of -infinity is -90, and angle is 90.
        angle = handCenterX >= 0 ? 180 + a : a;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {

        viewWidth = getWidth();

        viewHeight = getHeight();

        radius = ((float) viewWidth) / 2;

        Paint bgPaint = new Paint();
        bgPaint.setColor(Color.TRANSPARENT);

        bgPaint.setAntiAlias(true);

        bgPaint.setStyle(Paint.Style.STROKE);

        bgPaint.setStrokeWidth(15);

        // For a 400x300 view, radius is 200 and arcTop is (300 - 200) / 2 = 50, so the half disc
        // spans y 50 to 250 with its centre at (200, 250).
        arcTop = ((float) viewHeight - (float) viewWidth / 2) / 2;

        //画半圆
        canvas.drawArc(new RectF(0, arcTop, (float) viewWidth, (float) viewWidth + arcTop), 180, 180, true, bgPaint);

        canvas.save();

        //将原点移到圆心
        canvas.translate(viewWidth / 2, viewHeight - arcTop);

        Paint tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        //刻度的颜色
        tickPaint.setColor(tickColor);
        tickPaint.setStrokeWidth(2);

        Paint widthPaint = new Paint();
        widthPaint.setAntiAlias(true);
        widthPaint.setTextSize(textSize);
        widthPaint.setColor(textColor);

        Coord tickSp;
        Coord tickEp;

        for (int i = 1; i < 180; i++) {
            //画刻度线
            tickEp = polarPoint(radius, i);

            // Each tick ends on the rim (tickEp) and starts further in. The inner end sits half a
            // tickLength in by default, three quarters on odd multiples of 5 such as 15, and a
            // full tickLength on multiples of 10 such as 20, which also get a label.
            float tickRadius = radius - tickLength / 2;

            //每5个刻度加长刻度，每10个刻度画一个数字
            if (i % 5 == 0) {
                if ((i & 1) == 0) {
                    // 每2个5刻度
                    tickRadius = radius - tickLength;

                    //画数字
                    String numberStr = String.valueOf(i);

                    // Labels sit a further 1.25 times the text size inside the longest ticks.
                    float textRadius = radius - tickLength - 5 * textSize / 4;

                    // The label path is tilted |90 - i| degrees from horizontal, along the arc's
                    // tangent at i. A and B are its vertical and horizontal extents, so the path's
                    // length equals the text width. For i = 30, orientation is 60, A is about 0.87
                    // of the width and B is 0.5.
                    double orientation = Math.abs((90 - i));

                    double textWidth = widthPaint.measureText(numberStr);

                    float A = (Math.abs((float) (Math.sin(orientation / 180 * Math.PI) * textWidth)));

                    float B = (Math.abs((float) (textWidth * Math.cos((orientation / 180) * Math.PI))));

                    //得到相对位置
                    Coord textCoord = polarPoint(textRadius, i);

                    float hOffsetStart;
                    float vOffsetStart;
                    float hOffsetEnd;
                    float vOffsetEnd;
                    //按角度分情况计算文字路径的起止点
                    if (i < 90) {
                        hOffsetStart = -textCoord.xCoord - B / 2;
                        vOffsetStart = -textCoord.yCoord + A / 2;
                        hOffsetEnd = -textCoord.xCoord + B / 2;
                        vOffsetEnd = -textCoord.yCoord - A / 2;
                    } else {
                        hOffsetStart = -textCoord.xCoord - B / 2;
                        vOffsetStart = -textCoord.yCoord - A / 2;
                        hOffsetEnd = -textCoord.xCoord + B / 2;
                        vOffsetEnd = -textCoord.yCoord + A / 2;
                    }

                    Path textPath = new Path();
                    //数字沿该路径绘制
                    textPath.moveTo(hOffsetStart, vOffsetStart);
                    textPath.lineTo(hOffsetEnd, vOffsetEnd);

                    canvas.drawTextOnPath(numberStr, textPath, 0, 0, widthPaint);

                } else {
                    // 奇数倍的5刻度
                    tickRadius = radius - tickLength * 3 / 4;
                }
            }
            tickSp = polarPoint(tickRadius, i);
            // polarPoint returns mathematical coordinates; negating both puts angle 1 at the left
            // end and 179 at the right end of the upper half.
            canvas.drawLine(-tickSp.xCoord, -tickSp.yCoord, -tickEp.xCoord, -tickEp.yCoord, tickPaint);

        }

        //画边沿
        Paint arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(arcColor);
        arcPaint.setStrokeWidth(1);
        arcPaint.setStyle(Paint.Style.STROKE);

        RectF rectF = new RectF();
        rectF.left = -this.viewWidth / 2.0F;
        // These bounds always describe the circle of radius viewWidth / 2 around the origin,
        // because viewHeight - 2 * arcTop reduces to viewWidth / 2; for 400x300 they run from -200
        // to 200 each way.
        rectF.top = 2 * this.arcTop - this.viewHeight;
        rectF.right = this.viewWidth / 2.0F;
        rectF.bottom = this.viewHeight - 2 * this.arcTop;

        canvas.drawArc(rectF, 180, 180, true, arcPaint);

        //画中间的线
        canvas.drawLine(0, 0, 0, -this.tickLength, tickPaint);

        //画刻度尺上的指针
        if (this.handPoint != null) {
            canvas.drawLine(0, 0, handPoint.xCoord, handPoint.yCoord, tickPaint);
        }

        canvas.restore();

        //绘制出采集值
        String valueStr = String.valueOf(this.angle);

        Paint paint = new Paint();

        paint.setAntiAlias(true);

        paint.setColor(valueColor);

        paint.setTextSize(valueTextSize);

        // Only the number is measured for horizontal centring; the baseline goes at three fifths
        // of the height plus a sixth of the text's bound height.
        float valueWidth = paint.measureText(valueStr);

        Rect bounds = new Rect();

        paint.getTextBounds(valueStr, 0, valueStr.length(), bounds);

        canvas.drawText(valueStr + ByteStrings.decode(new byte[]{}, new byte[]{}), this.viewWidth / 2 - valueWidth / 2, this.viewHeight * 3 / 5 + bounds.height() / 6, paint);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // DOWN returns true so the view keeps getting the gesture's MOVE events. DOWN and MOVE
        // repeat moveHand's calculation on the event coordinates, and UP changes nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float posX = event.getX();
                float posY = event.getY();

                float shiftX = viewWidth / 2.0F;
                float shiftY = viewHeight - arcTop;
                //防止落到外面把值赋给相关值
                posY = posY > shiftY ? shiftY : posY;
                float handCenterX = posX - shiftX;
                float handCenterY = posY - shiftY;
                double d = Math.sqrt((handCenterX * handCenterX) + (handCenterY * handCenterY));
                handPoint = new Coord((float) (radius * (handCenterX / d)), (float) (radius * (handCenterY / d)));
                int a = (int) Math.round(Math.atan(handCenterY / handCenterX) / Math.PI * 180);
                angle = handCenterX >= 0 ? 180 + a : a;

                invalidate();
                return true;

            case MotionEvent.ACTION_UP:

                break;

            case MotionEvent.ACTION_MOVE:
                posX = event.getX();
                posY = event.getY();

                shiftX = viewWidth / 2.0F;
                shiftY = viewHeight - arcTop;
                //防止落到外面把值赋给相关值
                posY = posY > shiftY ? shiftY : posY;
                handCenterX = posX - shiftX;
                handCenterY = posY - shiftY;
                d = Math.sqrt((handCenterX * handCenterX) + (handCenterY * handCenterY));

                handPoint = new Coord((float) (radius * (handCenterX / d)), (float) (radius * (handCenterY / d)));

                a = (int) Math.round(Math.atan(handCenterY / handCenterX) / Math.PI * 180);

                angle = handCenterX >= 0 ? 180 + a : a;

                invalidate();
                break;
        }
        return true;
    }

    //根据角度以及画圆的半径来得到相对坐标
    public final Coord polarPoint(float radius, double orientation) {
        // orientation is in degrees and the result is relative to the centre; polarPoint(100, 90)
        // is about (0, 100), which onDraw negates to point upward.
        double x = radius * Math.cos((orientation / 180) * Math.PI);

        double y = radius * Math.sin((orientation / 180) * Math.PI);

        return new Coord((float) x, (float) y);
    }

    //相对圆心的坐标
    public class Coord {
        /**
         * Coord is an inner, non-static class, so each instance belongs to a CycleRulerView; its
         * fields are mutable.
         */
        public float xCoord;

        public float yCoord;

        public Coord(float xc, float yc) {
            this.xCoord = xc;
            this.yCoord = yc;
        }

        @Override
        public String toString() {
            return ByteStrings.decode(new byte[]{}, new byte[]{}) + this.xCoord + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.yCoord + ByteStrings.decode(new byte[]{}, new byte[]{});
        }
    }
}
