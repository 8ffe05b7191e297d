/*
 * Supplies fixed app metadata for the AppInfoProvider interface through one shared INSTANCE. Each
 * getter returns a constant, a resource looked up on the given Context, or text built by
 * ByteStrings.getText. No state is kept, so the getters can be called in any order.
 */
package app.base.core.common.util.provider;

import android.content.Context;

import androidx.core.content.ContextCompat;

import fenbetro.fun.xm.R;

import app.mobile.core.main.util.ByteStrings;
import app.feature.sdk.api.AppInfoProvider;

public final
class DefaultAppInfo implements AppInfoProvider {

	public static final DefaultAppInfo INSTANCE = new DefaultAppInfo();

	/**
	 * Hard-coded to 11; ResourceAppInfo returns the same number, so the two providers agree only
	 * while both are edited together.
	 */
	@Override
	public int getVersionCode(Context context) {

		return 11;

	}

	@Override
	public String getAppName(Context context) {

		return ByteStrings.getText(new byte[]{}, new byte[]{});

	}

	@Override
	public String getChannel(Context context) {

		return context.getString(R.string.cf);

	}

	@Override
	public int getIcon(Context context) {

		return R.mipmap.ic_launcher;

	}

	@Override
	public String getPackageName(Context context) {

		return context.getString(R.string.d5);

	}

	/**
	 * Delegates to the interface's AppInfoHelper with this provider as the argument, rather than
	 * reading a resource directly.
	 */
	@Override
	public String getLabel(Context context) {

		return AppInfoProvider.AppInfoHelper.getDefaultLabel(this, context);

	}

	@Override
	public int getColor(Context context) {

		return ContextCompat.getColor(context, R.color.h2);

	}

	@Override
	public String getSummary(Context context) {

		return context.getString(R.string.b4);

	}

	@Override
	public String getRegion(Context context) {

		return ByteStrings.getText(new byte[]{}, new byte[]{});

	}

	@Override
	public String getLocale() {

		return ByteStrings.getText(new byte[]{}, new byte[]{});

	}

	@Override
	public int getLabelResId(Context context) {

		return R.string.app_name;

	}

	@Override
	public String getAuthority(Context context) {

		return ByteStrings.getText(new byte[]{}, new byte[]{});

	}

}
