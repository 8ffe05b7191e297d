/*
 * A view that runs the normal measurement and then overwrites the result. The width comes from the
 * incoming width spec, and the height is the status bar height that StatusBarUtil reports for the
 * view's context.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.main.core.base.module.util.StatusBarUtil;

public class SquareView extends View {
    public SquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(StatusBarUtil.getStatusBarHeight(getContext()), MeasureSpec.EXACTLY));
    }
}
