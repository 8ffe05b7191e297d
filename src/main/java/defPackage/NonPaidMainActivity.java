/*
 * Fills in a two-tab main screen for TabStyleMainActivity, which calls each of these overrides.
 * The primary tab shows the home fragment and the secondary tab a scrolling detail fragment. Each
 * configure method passes its tab, the selected flag, two icon drawables, a label and two title
 * colors to TabCustomizer. The screen background is white.
 */
package defPackage;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.module.common.core.ui.DimenIds;
import app.module.common.core.ui.ScrollDetailFragment;
import app.module.common.core.ui.TabCustomizer;
import app.main.base.ui.tabs.TabTitleIds;
import app.mobile.core.main.util.ByteStrings;

import trade.intelligence.scanning.matrix.main.NonPaidHomeFragment;
import trade.intelligence.scanning.matrix.main.TabStyleMainActivity;

public final class NonPaidMainActivity extends TabStyleMainActivity {

    @Override
    public Fragment getPrimaryFragment() {
        return NonPaidHomeFragment.Companion.newInstance();
    }

    @Override
    public Fragment getSecondaryFragment() {
        return ScrollDetailFragment.FACTORY.create();
    }

    @Override
    public void configureTab(Context context, TabLayout.Tab tab, boolean selected) {
        // Both tabs pass the same two colors, mainTabTitle and lifeTabTitle, so the icon drawables
        // are what tell this tab apart from the other one.
        TabCustomizer.COMPANION.configureTabWithText(
                tab,
                context,
                selected,
                AppCompatResources.getDrawable(context, DimenIds.mainTabIconPrimary),
                AppCompatResources.getDrawable(context, DimenIds.mainTabIconSecondary),
                ByteStrings.decode(new byte[]{}, new byte[]{}),
                ContextCompat.getColor(this, TabTitleIds.mainTabTitle),
                ContextCompat.getColor(this, TabTitleIds.lifeTabTitle)
        );
    }

    @Override
    public void configureOtherTab(Context context, TabLayout.Tab tab, boolean selected) {
        // This call matches configureTab except for the icon pair, which here is
        // otherTabIconPrimary and otherTabIconSecondary.
        TabCustomizer.COMPANION.configureTabWithText(
                tab,
                context,
                selected,
                AppCompatResources.getDrawable(context, DimenIds.otherTabIconPrimary),
                AppCompatResources.getDrawable(context, DimenIds.otherTabIconSecondary),
                ByteStrings.decode(new byte[]{}, new byte[]{}),
                ContextCompat.getColor(this, TabTitleIds.mainTabTitle),
                ContextCompat.getColor(this, TabTitleIds.lifeTabTitle)
        );
    }

    @Override
    public Drawable getBackgroundDrawable() {
        // -1 is the ARGB value 0xFFFFFFFF, which is opaque white.
        return new ColorDrawable(-1);
    }
}
