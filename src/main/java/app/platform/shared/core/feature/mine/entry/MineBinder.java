/*
 * Connects this feature to the FeatureProvider interface through one shared INSTANCE. It creates
 * the paid mine fragment on request and, when handed an activity, opens a contact-customer-service
 * dialog on it.
 */
package app.platform.shared.core.feature.mine.entry;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.platform.shared.core.provider.FeatureProvider;

import trade.intelligence.scanning.matrix.paid.mine.PaidMineFragment;
import trade.intelligence.scanning.matrix.paid.mine.internal.ContactCustomerServiceDialog;

public final class MineBinder implements FeatureProvider {
    /**
     * Shared instance; the class keeps no fields, so one object serves every caller.
     */
    public static final MineBinder INSTANCE = new MineBinder();

    @Override
    public Fragment createFragment(Context context) {
        // Returns a new fragment from the companion factory on each call; the context argument is
        // not used.
        return PaidMineFragment.Companion.newInstance();
    }

    @Override
    public void bindActivity(Activity activity) {
        // Builds a new dialog on every call and shows it at once over the given activity.
        new ContactCustomerServiceDialog(activity).show();
    }
}
