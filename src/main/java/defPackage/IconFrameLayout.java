/*
 * A FrameLayout that inflates the icon layout from LayoutIds into itself during construction, so
 * the XML tag becomes a container holding that layout. The two-argument constructor passes
 * defStyle 0.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.client.core.main.ui.LayoutIds;

public final class IconFrameLayout extends FrameLayout {
    public IconFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(context, LayoutIds.iconLayout, this);
    }
}
