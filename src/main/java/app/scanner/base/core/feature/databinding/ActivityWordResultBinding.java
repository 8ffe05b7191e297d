/*
 * Wraps the inflated text-result layout. inflate builds the view tree, and bind looks up the five
 * child views by id and keeps them with the root in final fields, so the screen reads them without
 * further lookups.
 */
package app.scanner.base.core.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import fenbetro.fun.xm.R;

/** Binding of the text recognition result screen (layout activity_word_result). */
public final class ActivityWordResultBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView imageTop;
    public final TextView footerView;
    public final TextView closeButton;
    public final TextView copyButton;
    public final EditText inputText;

    public ActivityWordResultBinding(LinearLayout root, ImageView imageTop, TextView footerView,
                                     TextView closeButton, TextView copyButton, EditText inputText) {
        this.root = root;
        this.imageTop = imageTop;
        this.footerView = footerView;
        this.closeButton = closeButton;
        this.copyButton = copyButton;
        this.inputText = inputText;
    }

    public static ActivityWordResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater but not attached there, so the root's layout attributes
     * resolve against it. Attaching inside inflate would return the parent instead of the root and
     * break the cast in bind. When attaches is true, parent must be non-null.
     */
    public static ActivityWordResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attaches) {
        View view = inflater.inflate(R.layout.activity_word_result, parent, false);
        if (attaches) parent.addView(view);
        return bind(view);
    }

    /**
     * The root must be a LinearLayout or the cast throws. An id missing from the layout leaves its
     * field null.
     */
    public static ActivityWordResultBinding bind(View view) {
        return new ActivityWordResultBinding((LinearLayout) view, view.findViewById(R.id.word_image_top),
                view.findViewById(R.id.word_save_button), view.findViewById(R.id.word_close_button),
                view.findViewById(R.id.word_copy_button), view.findViewById(R.id.word_input_text));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
