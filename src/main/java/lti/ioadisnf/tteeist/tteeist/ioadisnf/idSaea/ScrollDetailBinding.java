/*
 * Binds layout scroll_detail_actions: four CircleClickImageView action buttons and a summary
 * TextView, found by id under the root. inflate inflates without attaching, adds the root to the
 * parent only when asked, and then calls bind, so the fields are filled the same way whether the
 * view came from inflate or from elsewhere.
 */
package lti.ioadisnf.tteeist.tteeist.ioadisnf.idSaea;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import defPackage.CircleClickImageView;
import fenbetro.fun.xm.R;

// View binding of layout scroll_detail_actions (the main screen's second tab: four round actions and a summary).
public final class ScrollDetailBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final CircleClickImageView firstActionButton;
    @NonNull
    public final CircleClickImageView secondActionButton;
    @NonNull
    public final CircleClickImageView thirdActionButton;
    @NonNull
    public final CircleClickImageView fourthActionButton;
    @NonNull
    public final TextView summaryText;

    private ScrollDetailBinding(View root, CircleClickImageView firstActionButton, CircleClickImageView secondActionButton,
                                CircleClickImageView thirdActionButton, CircleClickImageView fourthActionButton,
                                TextView summaryText) {
        this.root = root;
        this.firstActionButton = firstActionButton;
        this.secondActionButton = secondActionButton;
        this.thirdActionButton = thirdActionButton;
        this.fourthActionButton = fourthActionButton;
        this.summaryText = summaryText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so that the layout parameters come from the parent while the add
        // below stays optional.
        View root = inflater.inflate(R.layout.scroll_detail_actions, parent, false);
        if (attachToParent) {
            // attachToParent set with a null parent throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollDetailBinding bind(@NonNull View root) {
        // findViewById is generic, so each action result is cast to CircleClickImageView when
        // passed to the constructor. A view of another class under one of these ids throws a
        // ClassCastException here, while a missing id leaves that field null.
        return new ScrollDetailBinding(root,
                root.findViewById(R.id.first_action_button),
                root.findViewById(R.id.second_action_button),
                root.findViewById(R.id.third_action_button),
                root.findViewById(R.id.fourth_action_button),
                root.findViewById(R.id.summary_text));
    }
}
