/*
 * Wraps the counting-result layout. inflate builds it, and bind resolves six child views by id
 * once and keeps them with the root. The screen then sets the title, status, subtitle, picture and
 * the two text views bound to the close and scan ids directly.
 */
package app.scanner.common.lib.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import fenbetro.fun.xm.R;

/** Binding of the counting result screen (layout scan_preview). */
public final class ScanPreviewBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView titleText;
    public final TextView statusText;
    public final TextView subtitle;
    public final ImageView imageView;
    public final TextView icon;
    public final TextView scanButton;

    public ScanPreviewBinding(LinearLayout root, TextView titleText, TextView statusText, TextView subtitle,
                              ImageView imageView, TextView icon, TextView scanButton) {
        this.root = root;
        this.titleText = titleText;
        this.statusText = statusText;
        this.subtitle = subtitle;
        this.imageView = imageView;
        this.icon = icon;
        this.scanButton = scanButton;
    }

    public static ScanPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating without attaching keeps the returned view the layout root, which bind casts. With
     * attaches true, the parent must be non-null, and addView then places the view last among the
     * parent's children.
     */
    public static ScanPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attaches) {
        View view = inflater.inflate(R.layout.scan_preview, parent, false);
        if (attaches) parent.addView(view);
        return bind(view);
    }

    /**
     * An id missing from the layout leaves that field null rather than failing here; only a root
     * that is not a LinearLayout throws.
     */
    public static ScanPreviewBinding bind(View view) {
        return new ScanPreviewBinding((LinearLayout) view, view.findViewById(R.id.preview_title_text),
                view.findViewById(R.id.preview_status_text), view.findViewById(R.id.preview_subtitle),
                view.findViewById(R.id.preview_image_view), view.findViewById(R.id.preview_close),
                view.findViewById(R.id.preview_scan_button));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
