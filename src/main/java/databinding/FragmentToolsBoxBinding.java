/*
 * Holds the views of the fragment_tools_box layout. inflate builds the layout and passes its root
 * to bind, which looks up the five text views by id once. Callers then reach them as fields
 * without calling findViewById again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.main.tools.R;

// View binding of layout fragment_tools_box (the tools grid).
public final class FragmentToolsBoxBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView protractor;
    @NonNull
    public final TextView ruler;
    @NonNull
    public final TextView imageExtra;
    @NonNull
    public final TextView imageLeft;
    @NonNull
    public final TextView guaHua;

    private FragmentToolsBoxBinding(View root, TextView protractor, TextView ruler, TextView imageExtra,
                                    TextView imageLeft, TextView guaHua) {
        this.root = root;
        this.protractor = protractor;
        this.ruler = ruler;
        this.imageExtra = imageExtra;
        this.imageLeft = imageLeft;
        this.guaHua = guaHua;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentToolsBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false and added afterwards, so parent still
        // supplies the layout params while this method decides whether to attach. With
        // attachToParent true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.fragment_tools_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToolsBoxBinding bind(@NonNull View root) {
        // Each id is looked up once under root, in the same order in which the constructor takes
        // its fields.
        return new FragmentToolsBoxBinding(root,
                root.findViewById(R.id.protractor),
                root.findViewById(R.id.ruler),
                root.findViewById(R.id.image_extra),
                root.findViewById(R.id.image_left),
                root.findViewById(R.id.gua_hua));
    }
}
