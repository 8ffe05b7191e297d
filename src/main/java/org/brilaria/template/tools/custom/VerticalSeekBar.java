/*
 * Turns a horizontal seek bar on its side by swapping width and height in measuring and sizing.
 * The canvas is rotated when drawing so that the superclass's left-to-right track runs
 * bottom-to-top.
 */
package org.brilaria.template.tools.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 竖直的SeekBar：底部为0.
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass gets the height as its width, so it lays out the track along the view's
        // height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The superclass measured with the specs swapped, so its result is swapped back to fit the
        // real view.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Runs the swapped size pass again at the current size after each progress change.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // With height 300, a point the superclass draws at x=0 lands at the bottom edge and one at
        // x=300 at the top, which puts 0 at the bottom.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }
}
