/*
 * Maps the info layout's views onto final typed fields so callers skip findViewById. inflate()
 * builds the tree from LayoutIds.infoLayout and passes its root to bind(). bind() resolves six
 * children by their ViewIds, in a fixed order, and throws a NullPointerException naming the first
 * id it cannot find. The fields all point into that single view tree and never change after
 * construction.
 */
package app.feature.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import app.feature.base.ui.LayoutIds;
import app.feature.base.ui.ViewIds;
import app.mobile.core.main.util.ByteStrings;

public final class InfoLayoutBinding implements androidx.viewbinding.ViewBinding {

  /**
   * Top-level view of the layout, also returned by getRoot().
   */
  public final LinearLayout root;

  public final RoundedImageView avatar;

  public final TextView name;

  public final TextView md5;

  public final TextView activatedInfo;

  public final QMUITopBar topBar;

  public final TextView requestCodeInfo;

  public InfoLayoutBinding(
      LinearLayout root,
      RoundedImageView avatar,
      TextView name,
      TextView md5,
      TextView activatedInfo,
      QMUITopBar topBar,
      TextView requestCodeInfo) {
    this.root = root;
    this.avatar = avatar;
    this.name = name;
    this.md5 = md5;
    this.activatedInfo = activatedInfo;
    this.topBar = topBar;
    this.requestCodeInfo = requestCodeInfo;
  }

  public static InfoLayoutBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  public static InfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, not the parent, so bind()
    // gets the right view. Attaching is then done by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.infoLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InfoLayoutBinding bind(View rootView) {
    // Always holds the id being looked up, so after a failed lookup it names the missing view.
    int id;
    // Each lookup runs only after the previous one succeeds. A null result skips the remaining
    // steps and falls through to the error path. For example, if the md5 view is missing, id is
    // left as ViewIds.md5View.
    missingId: {
      id = ViewIds.avatarView;
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar != null) {
        id = ViewIds.nameView;
        TextView name = rootView.findViewById(id);
        if (name != null) {
          id = ViewIds.md5View;
          TextView md5 = rootView.findViewById(id);
          if (md5 != null) {
            id = ViewIds.activatedInfoView;
            TextView activatedInfo = rootView.findViewById(id);
            if (activatedInfo != null) {
              id = ViewIds.topBar;
              QMUITopBar topBar = rootView.findViewById(id);
              if (topBar != null) {
                id = ViewIds.requestCodeInfoView;
                TextView requestCodeInfo = rootView.findViewById(id);
                if (requestCodeInfo != null) {
                  // The cast throws ClassCastException if the layout's root is not a LinearLayout.
                  return new InfoLayoutBinding(
                      (LinearLayout) rootView,
                      avatar,
                      name,
                      md5,
                      activatedInfo,
                      topBar,
                      requestCodeInfo);
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the id into its package:type/entry name for the message, and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by that resource name.
    throw new NullPointerException(ByteStrings.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }


}
