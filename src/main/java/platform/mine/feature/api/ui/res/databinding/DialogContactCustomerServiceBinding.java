/*
 * Holds the root LinearLayout and four TextViews of the dialog_contact_customer_service layout,
 * each found by id. The inflate overloads inflate the layout unattached, add it to the parent when
 * asked, and then call bind. bind looks up each child and throws a NullPointerException naming the
 * first id it cannot find.
 */
package platform.mine.feature.api.ui.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import fenbetro.fun.xm.R;

/**
 * View binding for the dialog_contact_customer_service layout.
 */
public final class DialogContactCustomerServiceBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView titleText;
  public final TextView contactText;
  public final TextView copyButton;
  public final TextView closeButton;

  public DialogContactCustomerServiceBinding(LinearLayout rootView, TextView titleText,
      TextView contactText, TextView copyButton, TextView closeButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contactText = contactText;
    this.copyButton = copyButton;
    this.closeButton = closeButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogContactCustomerServiceBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  public static DialogContactCustomerServiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which bind needs; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_contact_customer_service, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogContactCustomerServiceBinding bind(View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // A labeled block: each break jumps to the error code after it with id still holding the
    // lookup that failed, and only a full pass reaches the return.
    missingId: {
      id = R.id.contact_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.contact_text;
      TextView contactText = rootView.findViewById(id);
      if (contactText == null) {
        break missingId;
      }
      id = R.id.contact_copy_button;
      TextView copyButton = rootView.findViewById(id);
      if (copyButton == null) {
        break missingId;
      }
      id = R.id.contact_close_button;
      TextView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      // Requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogContactCustomerServiceBinding((LinearLayout) rootView, titleText, contactText,
          copyButton, closeButton);
    }
    // Turns the numeric id into its full resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
