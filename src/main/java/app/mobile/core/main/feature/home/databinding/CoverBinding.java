/*
 * Wraps the cover layout, a FrameLayout root with one RoundedImageView, the same way the avatar
 * binding does. Inflating always ends in bind, which resolves the child view or throws, so a
 * returned binding never holds a null view.
 */
package app.mobile.core.main.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;

import app.mobile.core.main.feature.home.LayoutIds;
import app.mobile.core.main.feature.home.ViewIds;
import app.mobile.core.main.util.ByteStrings;

public final class CoverBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView cover;

  public CoverBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView cover) {
    this.rootView = rootView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent fails at addView; with false, the parent only
    // provides layout params for the root.
    View root = inflater.inflate(LayoutIds.cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the same view id the avatar binding looks up, so the two layouts differ in
      // LayoutIds but not in the child's id.
      id = ViewIds.roundedImage;
      RoundedImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      return new CoverBinding((FrameLayout) rootView, cover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the id that failed, looked up from the root's
    // resources.
    throw new NullPointerException(ByteStrings.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
