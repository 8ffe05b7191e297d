/*
 * Binds the card layout's views to typed fields. inflate creates the layout and hands its root to
 * bind. bind finds five children by id, casts the root to ConstraintLayout, and either returns a
 * filled binding or throws with the name of the first id it could not find.
 */
package app.platform.shared.core.feature.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import app.mobile.core.main.util.ByteStrings;
import app.platform.shared.core.feature.mine.LayoutIds;
import app.platform.shared.core.feature.mine.ViewIds;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@link LayoutIds#cardLayout} layout.
 */
public final class CardBinding implements ViewBinding {
  /**
   * Root of the inflated card and the value of getRoot; bind requires it to be a ConstraintLayout,
   * otherwise the cast throws ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public final TextView titleText;

  /**
   * Filled from the view with id ViewIds.columnText.
   */
  public final TextView bodyText;

  public final TextView timeText;

  /**
   * Stores every argument except cardContent, whose presence bind has already confirmed.
   */
  public CardBinding(ConstraintLayout rootView, ImageView imageView,
      QMUIRoundLinearLayout cardContent, TextView titleText,
      TextView bodyText, TextView timeText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.timeText = timeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so no parent layout parameters are applied and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added separately, so parent still supplies layout
    // parameters; parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.cardLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardBinding bind(View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the missing view's
    // id; reaching the return means all five lookups succeeded.
    missingId: {
      id = ViewIds.cardImage;
      // findViewById is generic, so a view of another class under this id throws
      // ClassCastException on assignment rather than yielding null.
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.cardContent;
      QMUIRoundLinearLayout cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      id = ViewIds.cardTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.columnText;
      TextView bodyText = rootView.findViewById(id);
      if (bodyText == null) {
        break missingId;
      }

      id = ViewIds.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      return new CardBinding((ConstraintLayout) rootView, imageView, cardContent, titleText,
          bodyText, timeText);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException(ByteStrings.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
