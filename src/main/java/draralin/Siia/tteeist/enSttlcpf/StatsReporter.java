/*
 * Sends diagnostic events through one lazily created EventLogger. Each method checks a gate first,
 * and if it is closed nothing is sent; otherwise it fills a Bundle under decoded keys, marks the
 * event for explicit flush and sends it under a fixed event id. reportCode and reportCodeExtras
 * share an id and need both the debug-logger threshold at 1 and FeatureGates.isAllowed, while
 * reportStrings and reportDetails each use their own gate and id.
 */
package draralin.Siia.tteeist.enSttlcpf;

import android.os.Bundle;

import sdk.core.app.Thresholds;
import sdk.core.internal.storage.FeatureGates;
import sdk.core.internal.stats.event.builder.EventBuilder;
import sdk.core.app.stats.event.logger.EventLogger;
import sdk.client.core.SdkFacade;
import app.mobile.core.main.util.ByteStrings;

import org.alex.analytics.Alex;
import org.alex.analytics.AlexThreshold;

public class StatsReporter {

	public static EventLogger eventTracker;

	public static void reportCode(int code) {
		// Thresholds.getThresholdValue returns the AlexThreshold constant's own getValue, so this
		// check depends only on that enum value.
		if (Thresholds.getThresholdValue(AlexThreshold.ENABLE_DEBUG_LOGGER) == 1 &&
				FeatureGates.isAllowed(SdkFacade.getContext())) {
			Bundle bundle = new Bundle();
			bundle.putInt(ByteStrings.decode(new byte[] {}, new byte[] {}), code);
			EventBuilder builder = tracker().newEvent();
			// The flush flag is set on the builder before sendAs, so it applies to this event.
			builder.setExplicitFlush();
			builder.sendAs(67253109, bundle);
		}
	}

	public static void reportStrings(String s1, String s2, String s3, String s4, String s5) {
		// Unlike the code reporters, this one ignores the debug-logger threshold and depends only
		// on FeatureGates.isEnabled.
		if (FeatureGates.isEnabled(SdkFacade.getContext())) {
			Bundle b = new Bundle();
			b.putString(ByteStrings.decode(new byte[] {}, new byte[] {}), s1);
			b.putString(ByteStrings.decode(new byte[] {}, new byte[] {}), s2);
			b.putString(ByteStrings.decode(new byte[] {}, new byte[] {}), s3);
			b.putString(ByteStrings.decode(new byte[] {}, new byte[] {}), s4);
			b.putString(ByteStrings.decode(new byte[] {}, new byte[] {}), s5);
			EventBuilder builder = tracker().newEvent();
			builder.setExplicitFlush();
			builder.sendAs(67276405, b);
		}
	}

	public static void reportCodeExtras(int code, Bundle bundle) {
		if (Thresholds.getThresholdValue(AlexThreshold.ENABLE_DEBUG_LOGGER) == 1 &&
				FeatureGates.isAllowed(SdkFacade.getContext())) {
			// A caller's bundle is changed in place by adding the code; null gets a new bundle, so
			// the event always carries the code even with no extras.
			if (bundle == null) {
				bundle = new Bundle();
			}
			bundle.putInt(ByteStrings.decode(new byte[] {}, new byte[] {}), code);
			EventBuilder builder = tracker().newEvent();
			builder.setExplicitFlush();
			builder.sendAs(67253109, bundle);
		}
	}

	public static void reportDetails(String s1, String s2, int i1, int i2, long l1, long l2, long l3, long l4, String s3, String s4,
									 long l5, long l6, long l7, long l8, long l9, long l10, String s5, String s6, String s7) {
		// All 19 values go in, each under its own decoded key in argument order, only while
		// FeatureGates.isRangeEnabled allows.
		if (FeatureGates.isRangeEnabled(SdkFacade.getContext())) {
			Bundle b = new Bundle();
			b.putString(ByteStrings.decode(new byte[] {}, new byte[] {}), s1);
			b.putString(ByteStrings.decode(new byte[] {}, new byte[] {}), s2);
			b.putInt(ByteStrings.decode(new byte[] {}, new byte[] {}), i1);
			b.putInt(ByteStrings.decode(new byte[] {}, new byte[] {}), i2);
			b.putLong(ByteStrings.decode(new byte[] {}, new byte[] {}), l1);
			b.putLong(ByteStrings.decode(new byte[] {}, new byte[] {}), l2);
			b.putLong(ByteStrings.decode(new byte[] {}, new byte[] {}), l3);
			b.putLong(ByteStrings.decode(new byte[] {}, new byte[] {}), l4);
			b.putString(ByteStrings.decode(new byte[] {}, new byte[] {}), s3);
			b.putString(ByteStrings.decode(new byte[] {}, new byte[] {}), s4);
			b.putLong(ByteStrings.decode(new byte[] {}, new byte[] {}), l5);
			b.putLong(ByteStrings.decode(new byte[] {}, new byte[] {}), l6);
			b.putLong(ByteStrings.decode(new byte[] {}, new byte[] {}), l7);
			b.putLong(ByteStrings.decode(new byte[] {}, new byte[] {}), l8);
			b.putLong(ByteStrings.decode(new byte[] {}, new byte[] {}), l9);
			b.putLong(ByteStrings.decode(new byte[] {}, new byte[] {}), l10);
			b.putString(ByteStrings.decode(new byte[] {}, new byte[] {}), s5);
			b.putString(ByteStrings.decode(new byte[] {}, new byte[] {}), s6);
			b.putString(ByteStrings.decode(new byte[] {}, new byte[] {}), s7);
			EventBuilder builder = tracker().newEvent();
			builder.setExplicitFlush();
			builder.sendAs(84017781, b);
		}
	}

	public static EventLogger tracker() {
		// Created on first use under the class lock, then reused by every method here and by
		// CounterStore's counter events.
		if (eventTracker == null) {
			synchronized(StatsReporter.class) {
				if (eventTracker == null) {
					eventTracker = Alex.getEventLogger(ByteStrings.decode(new byte[] {}, new byte[] {}));
				}
			}
		}
		return eventTracker;
	}
}
