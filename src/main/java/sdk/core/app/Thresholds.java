package sdk.core.app;

import org.alex.analytics.AlexThreshold;

public class Thresholds {

	public static long getThresholdValue(AlexThreshold threshold) {
		// The indexed lookup result is discarded; the enum's own value is returned.
		try {
			getLongValueAt(threshold.ordinal());
		} catch (Exception ignored) {
		}
		return threshold.getValue();
	}

	public static long getLongValueAt(int index) {
		return AlexThreshold.getLongValue(index);
	}
}
