/*
 * An image view that hands its pressed and enabled state changes to a ViewAlphaHelper built around
 * itself. Each override lets the framework apply the new state first, then calls the helper with
 * the same flag.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.client.core.main.module.ui.ViewAlphaHelper;

public class AlphaImageView extends AppCompatImageView {
    public ViewAlphaHelper alphaHelper = new ViewAlphaHelper(this);

    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);

        alphaHelper.scheduleDim(pressed);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        alphaHelper.restoreAlpha(enabled);
    }
}
