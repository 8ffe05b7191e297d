/*
 * An image view whose alpha follows its press and enabled state through a PressAlphaHelper bound
 * to itself. Pressing posts the helper's alpha runnable after 30 ms. Changing the enabled state
 * cancels that pending runnable and sets the alpha directly to 1.0 or 0.4. Both overrides act only
 * when the helper is active and its viewRef still yields a view.
 */
package org.brilaria.template.tools.distance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import pelverio.PressAlphaHelper;

public class PressAlphaChangedImageView extends AppCompatImageView {

    public PressAlphaHelper pressHelper = new PressAlphaHelper(this);

    public PressAlphaChangedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        PressAlphaHelper helper = this.pressHelper;
        if (helper.active) {
            View view = helper.viewRef.get();
            if (view != null && view.isEnabled()) {
                view.postDelayed(helper.alphaRunnable, 30L);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        PressAlphaHelper helper = this.pressHelper;
        if (helper.active) {
            View view = helper.viewRef.get();
            if (view != null) {
                view.removeCallbacks(helper.alphaRunnable);
                view.setAlpha(enabled ? 1.0F : 0.4F);
            }
        }
    }

}
