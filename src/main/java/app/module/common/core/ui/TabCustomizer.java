/*
 * Lets an implementer supply two fragments and style a tab for each. Shared helpers in Companion
 * put either a text-plus-icon view or an icon-only custom view on a TabLayout.Tab. Each helper
 * reuses the tab's existing custom view when one is set and inflates its layout only on the first
 * call. That makes it cheap to call again on every selection change to swap color and icon.
 * DefaultImpls returns null for both icons, which leaves the image empty.
 */
package app.module.common.core.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import lti.app.base.common.main.databinding.TabIconItemBinding;
import lti.app.base.common.main.databinding.TabTextItemBinding;
import app.mobile.core.main.util.ByteStrings;

public interface TabCustomizer {
    Companion COMPANION = Companion.instance;

    Fragment getPrimaryFragment();

    Fragment getSecondaryFragment();

    void configureTab(Context context, TabLayout.Tab tab, boolean isSelected);

    void configureOtherTab(Context context, TabLayout.Tab tab, boolean isSelected);

    final class DefaultImpls {
        public static Drawable getUnselectedIcon(TabCustomizer $this) {
            return null;
        }

        public static Drawable getSelectedIcon(TabCustomizer $this) {
            return null;
        }
    }

    final class Companion {
        public static final Companion instance = new Companion();

        /**
         * The selection flag picks both the text color and the drawable; a null drawable clears
         * the icon.
         */
        public final void configureTabWithText(TabLayout.Tab tab, Context context, boolean isSelected, Drawable selectedIcon, Drawable unselectedIcon, CharSequence text, int selectedColor, int unselectedColor) {
            TabTextItemBinding binding;
            View customView = tab.getCustomView();
            // Later calls bind the tab's current custom view instead of inflating again, so that
            // view must come from this same text-item layout.
            if (customView == null) {
                TabTextItemBinding inflate = TabTextItemBinding.inflate(LayoutInflater.from(context));
                tab.setCustomView(inflate.getRoot());
                binding = inflate;
            } else {
                binding = TabTextItemBinding.bind(customView);
            }
            TextView textView = binding.tabText;
            textView.setText(text);
            textView.setTextColor(isSelected ? selectedColor : unselectedColor);
            ImageView imageView = binding.tabIcon;
            imageView.setImageDrawable(isSelected ? selectedIcon : unselectedIcon);
        }

        // Width and height fall back to 32dp when their bits are set in the mask.
        public static void configureTabIconDefaults$default(Companion companion, TabLayout.Tab tab, Context context, boolean z, Drawable drawable, Drawable drawable2, float f, float f2, int i, Object obj) {
            companion.configureTabIcon(tab, context, z, drawable, drawable2, (i & 32) != 0 ? 32.0f : f, (i & 64) != 0 ? 32.0f : f2);
        }

        /**
         * Width and height are in dp and become pixel sizes on the icon's layout params before the
         * drawable is set.
         */
        public final void configureTabIcon(TabLayout.Tab tab, Context context, boolean isSelected, Drawable selectedIcon, Drawable unselectedIcon, float width, float height) {
            TabIconItemBinding binding;
            View customView = tab.getCustomView();
            if (customView == null) {
                TabIconItemBinding inflate = TabIconItemBinding.inflate(LayoutInflater.from(context));
                tab.setCustomView(inflate.getRoot());
                binding = inflate;
            } else {
                binding = TabIconItemBinding.bind(customView);
            }
            ViewGroup.LayoutParams layoutParams = binding.tabIcon.getLayoutParams();
            if (layoutParams != null) {
                // The cast requires the icon's layout params to be FrameLayout.LayoutParams.
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
                // applyDimension with unit 1 scales dp by display density, and the int cast
                // truncates. The 32dp default becomes 64px at density 2.0 and 48px at 1.5, while
                // 30dp at 1.33 gives 39.9, stored as 39.
                layoutParams2.width = (int) TypedValue.applyDimension(1, width, context.getResources().getDisplayMetrics());
                layoutParams2.height = (int) TypedValue.applyDimension(1, height, context.getResources().getDisplayMetrics());
                binding.tabIcon.setLayoutParams(layoutParams2);
                ImageView imageView = binding.tabIcon;
                imageView.setImageDrawable(isSelected ? selectedIcon : unselectedIcon);
                return;
            }
            // Reached only when the icon view has no layout params, so nothing is sized or set.
            throw new NullPointerException(ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
    }
}
