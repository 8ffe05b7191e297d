/*
 * Keeps direct references to the child views of the badge item layout so callers can reach them
 * without looking them up again. The inflate overloads build the view tree and pass it to bind.
 * bind finds each child by id in a fixed order, then either returns a filled binding or throws an
 * exception naming the first id it could not find.
 */
package app.client.core.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import defPackage.IconFrameLayout;
import defPackage.SwitchFrameLayout;
import defPackage.ToggleFrameLayout;

import app.client.core.feature.ui.ViewIds;
import app.client.core.main.ui.LayoutIds;
import app.mobile.core.main.util.ByteStrings;

public final class BadgeItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final SwitchFrameLayout badge;
    public final ToggleFrameLayout toggle;
    public final IconFrameLayout icon;
    public final TextView title;
    public final TextView subtitle;

    public BadgeItemBinding(final ConstraintLayout root,
                            final SwitchFrameLayout badge,
                            final ToggleFrameLayout toggle,
                            final IconFrameLayout icon,
                            final TextView title,
                            final TextView subtitle) {
        this.root = root;
        this.badge = badge;
        this.toggle = toggle;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Inflates with no container, so the layout gets no parent layout parameters and is left
     * detached.
     */
    public static BadgeItemBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the container only supplies layout parameters, and then
     * adds the view by hand when the flag is set. The container must be non-null whenever the flag
     * is true, or addView throws.
     */
    public static BadgeItemBinding inflate(final LayoutInflater inflater, final ViewGroup container, final boolean attacEroot) {
        final View root = inflater.inflate(LayoutIds.badgeItem, container, false);
        if (attacEroot) {
            container.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its id in id before the null test, and the && chain and nested ifs stop
     * at the first null. So on failure id names exactly that view: with badge found but toggle
     * absent, id ends as ViewIds.toggle. The root must be a ConstraintLayout, or the cast on
     * success throws ClassCastException.
     */
    public static BadgeItemBinding bind(final View root) {
        int id;
        SwitchFrameLayout badge = root.findViewById(id = ViewIds.badge);
        ToggleFrameLayout toggle;
        if (badge != null &&
                (toggle = root.findViewById(id= ViewIds.toggle)) != null) {
            IconFrameLayout icon;
            if ((icon = root.findViewById(id = ViewIds.icon)) != null) {
                TextView title;
                if ((title = root.findViewById(id = ViewIds.title)) != null) {
                    TextView subtitle;
                    if ((subtitle = root.findViewById(id = ViewIds.subtitle)) != null) {
                        return new BadgeItemBinding((ConstraintLayout) root,
                                badge, toggle, icon, title, subtitle);
                    }
                }
            }
        }
        // report the id of the first view missing from the layout
        final String missingId = root.getResources().getResourceName(id);
        // The message is the decoded prefix followed by the package-qualified resource name, in
        // package:type/entry form, of the missing id.
        throw new NullPointerException(ByteStrings.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
