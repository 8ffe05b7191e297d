/*
 * Binds the mine page layout's views to typed fields. inflate produces the view tree and bind
 * fills the binding, looking up eight children in sequence and casting the root to
 * NestedScrollView. The first child that cannot be found stops the search, and a
 * NullPointerException is thrown naming its resource. Callers then reach each view through the
 * public final fields.
 */
package app.platform.shared.core.feature.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import app.mobile.core.main.util.ByteStrings;
import app.platform.shared.core.feature.mine.LayoutIds;
import app.platform.shared.core.feature.mine.ViewIds;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@link LayoutIds#pageLayout} layout.
 */
public final class MinePanelBinding implements ViewBinding {
  /**
   * Scrolling root of the page, returned by getRoot; bind casts the inflated root to
   * NestedScrollView.
   */
  public final NestedScrollView rootView;

  /**
   * Filled from the view with id ViewIds.pageView.
   */
  public final QMUIRoundButton primaryButton;

  public final TextView titleText;

  /**
   * Filled from the view with id ViewIds.headerLayout.
   */
  public final LinearLayout contentLayout;

  /**
   * Filled from the view with id ViewIds.actionIcon.
   */
  public final QMUIRoundRelativeLayout headerLayout;

  /**
   * Filled from the view with id ViewIds.secondaryButton.
   */
  public final RecyclerView recyclerView;

  /**
   * Filled from the view with id ViewIds.closeButton.
   */
  public final QMUIRoundButton secondaryButton;

  /**
   * Filled from the view with id ViewIds.badgeView.
   */
  public final ImageView imageView;

  public final TextView subtitleText;

  /**
   * Holds the given views as they are; no null checks, so only bind guarantees all fields are
   * non-null.
   */
  public MinePanelBinding(NestedScrollView rootView,
      QMUIRoundButton primaryButton, TextView titleText,
      LinearLayout contentLayout, QMUIRoundRelativeLayout headerLayout,
      RecyclerView recyclerView, QMUIRoundButton secondaryButton,
      ImageView imageView, TextView subtitleText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.secondaryButton = secondaryButton;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static MinePanelBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent container, so the page is returned detached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  public static MinePanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added afterwards, and a null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(LayoutIds.pageLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MinePanelBinding bind(View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves it pointing at the view that was
    // missing. The return is reached only after all eight lookups succeed.
    missingId: {
      id = ViewIds.pageView;
      // Because findViewById is generic, a view of a different class under this id fails with
      // ClassCastException here instead of reaching the null check.
      QMUIRoundButton primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.actionIcon;
      QMUIRoundRelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.closeButton;
      QMUIRoundButton secondaryButton = rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.badgeView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      return new MinePanelBinding((NestedScrollView) rootView, primaryButton, titleText,
          contentLayout, headerLayout, recyclerView, secondaryButton, imageView, subtitleText);
    }
    // Converts the numeric id to its package:type/name form so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteStrings.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
