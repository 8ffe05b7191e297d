/*
 * Binds the list item layout's views to typed fields. Both inflate overloads end in bind, which
 * finds four children by id in a fixed order and casts the root to RelativeLayout. It returns the
 * binding only when all four are found; otherwise it throws, naming the first absent id.
 */
package app.platform.shared.core.feature.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.mobile.core.main.util.ByteStrings;
import app.platform.shared.core.feature.mine.LayoutIds;
import app.platform.shared.core.feature.mine.ViewIds;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@link LayoutIds#itemLayout} layout.
 */
public final class ItemBinding implements ViewBinding {
  /**
   * Root of the item and the value of getRoot; bind casts to RelativeLayout, so any other root
   * class throws ClassCastException.
   */
  public final RelativeLayout rootView;

  public final TextView nameText;

  public final ImageView avatarView;

  /**
   * Filled from the view with id ViewIds.bannerView.
   */
  public final ImageView iconView;

  /**
   * Filled from the view with id ViewIds.captionText.
   */
  public final TextView detailText;

  public ItemBinding(RelativeLayout rootView, TextView nameText,
      ImageView avatarView, ImageView iconView, TextView detailText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.detailText = detailText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached, then adds to parent by hand; if attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(LayoutIds.itemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBinding bind(View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookup order is nameText, avatarView, bannerView, captionText; if several are missing, only
    // the first in this order is reported.
    missingId: {
      id = ViewIds.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.avatarView;
      ImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = ViewIds.bannerView;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      return new ItemBinding((RelativeLayout) rootView, nameText, avatarView, iconView, detailText);
    }
    // id still holds the failed lookup's value here, because the break skipped all later
    // assignments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteStrings.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
