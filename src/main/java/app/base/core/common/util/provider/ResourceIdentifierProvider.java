/*
 * Implements DeviceIdentity through one shared INSTANCE by reading two string resources from the
 * given Context, so both values are fixed at build time and follow the resource configuration.
 */
package app.base.core.common.util.provider;

import android.content.Context;

import fenbetro.fun.xm.R;

import app.modules.base.services.DeviceIdentity;

public final
class ResourceIdentifierProvider implements DeviceIdentity {

	public static final ResourceIdentifierProvider INSTANCE = new ResourceIdentifierProvider();

	@Override
	public String getIdentifier(Context context) {

		return context.getString(R.string.q4);

	}

	@Override
	public String getTermsUrl(Context context) {

		return context.getString(R.string.pg);

	}

}
