package sdk.core.internal.storage;

import android.content.Context;
import android.text.TextUtils;

import sdk.client.core.SdkFacade;
import sdk.common.core.util.FeatureSwitch;
import sdk.common.core.util.ThresholdCheck;
import app.mobile.core.main.util.ByteStrings;

/**
 * Feature switch and threshold checks.
 */
public class FeatureGates {

    /**
     * True when feature switch 1 is on.
     */
    public static boolean isEnabled(Context c) {
        return FeatureSwitch.isOn(c, 1);
    }

    /**
     * Same check as isEnabled.
     */
    public static boolean isAllowed(Context c) {
        return FeatureSwitch.isOn(c, 1);
    }

    /**
     * Runs the threshold check with a configured value,
     * falling back to 100 when it is missing or not a number.
     */
    public static boolean isWithinThreshold() {
        String value = SdkFacade.getConfig(
                ByteStrings.transform(new byte[]{}, new byte[]{}), "");
        int threshold = 100;
        if (!TextUtils.isEmpty(value)) {
            try {
                threshold = Integer.parseInt(value);
            } catch (Exception e) {
                threshold = 100;
            }
        }
        return ThresholdCheck.passes(SdkFacade.getContext(), threshold);
    }

    /**
     * True when the threshold check with value 1 passes.
     */
    public static boolean isRangeEnabled(Context c) {
        return ThresholdCheck.passes(c, 1);
    }

    /**
     * Same check as isRangeEnabled.
     */
    public static boolean isRangeActive(Context c) {
        return ThresholdCheck.passes(c, 1);
    }

    /**
     * Same check as isEnabled.
     */
    public static boolean isBucketEnabled(Context c) {
        return FeatureSwitch.isOn(c, 1);
    }

    /**
     * True when the SDK is initialized, or the threshold check with value 1 passes.
     */
    public static boolean isSdkEnabled() {
        if (SdkFacade.isInitialized()) return true;
        return ThresholdCheck.passes(SdkFacade.getContext(), 1);
    }
}
