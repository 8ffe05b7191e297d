/*
 * Binds a result screen whose root is a NestedScrollView and exposes five image views from it as
 * final fields. getRoot hands back that scroll view, which is what the ViewBinding interface
 * requires.
 */
package pelverio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ResultViewBinding implements ViewBinding {
    public final NestedScrollView root;

    public final ImageView imageLeft;

    public final ImageView imageCenter;

    public final ImageView imageRight;

    public final ImageView imageTop;

    public final ImageView imageExtra;

    public ResultViewBinding(NestedScrollView root,
                              View includeIcons,
                              ImageView imageLeft,
                              ImageView imageCenter,
                              ImageView imageRight,
                              ImageView imageTop,
                              ImageView imageExtra,
                              TextView textTitle,
                              TextView textValue,
                              TextView textUnit,
                              TextView textLabel,
                              TextView textHint) {
        this.root = root;
        this.imageLeft = imageLeft;
        this.imageCenter = imageCenter;
        this.imageRight = imageRight;
        this.imageTop = imageTop;
        this.imageExtra = imageExtra;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
