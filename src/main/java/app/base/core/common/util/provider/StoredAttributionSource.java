/*
 * Exposes the attribution timestamp and attribution kind saved in AppStorage preferences, reading
 * them on every call so the latest stored values are returned.
 */
package app.base.core.common.util.provider;

import app.base.core.common.data.AppStorage;

import trade.component.runtime.UserAttribution;

public final
class StoredAttributionSource implements app.modules.base.services.AttributionSource {

	public static final StoredAttributionSource INSTANCE = new StoredAttributionSource();

	@Override
	public long getTimestamp() {

		return AppStorage.INSTANCE.getPreferences().getTimestampPref().get().getValue();

	}

	@Override
	public UserAttribution getAttribution() {

		// The stored int maps 0 to NATURAL and 1 to UNNATURAL; any other value yields null, so
		// callers must handle null.
		switch (AppStorage.INSTANCE.getPreferences().getAttributionPref().get().getValue()) {

			case 0:
				return UserAttribution.NATURAL;

			case 1:
				return UserAttribution.UNNATURAL;

			default:
				return null;
		}

	}

}
