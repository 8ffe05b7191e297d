/*
 * Inflates a layout resource into a new View using the parent's context.
 */
package stc.enSttlcpf.tteeist.tteeist.tteeist.enSttlcpf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewExtensions {

    public static final View getItemView(ViewGroup parent, int layoutResId) {
        // With attachToRoot false, the parent supplies the LayoutParams for the new view, but
        // adding the view to the parent is left to the caller.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return view;
    }
}
