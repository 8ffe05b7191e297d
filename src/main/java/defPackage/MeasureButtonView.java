package defPackage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 测量按钮: the button MeasureActivity taps through its two measuring steps.
 */
public class MeasureButtonView extends AppCompatTextView {

    public MeasureButtonView(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor lets the view be inflated from XML layouts.
     */
    public MeasureButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
