/*
 * Answers app and device queries for AppTextProvider and AppInfo through one stateless INSTANCE.
 * Most text comes from string resources on the passed Context. Version name, signature, target
 * SDK, uid, locale and region are read live from PackageManager, ApplicationInfo and the
 * configuration. Lookups that fail on a missing package return null instead of throwing.
 */
package app.base.core.common.util.provider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.Locale;

import fenbetro.fun.xm.R;

import app.base.core.common.data.AppTextProvider;
import app.modules.base.services.AppInfo;
import app.mobile.core.main.util.ByteStrings;

public final
class ResourceAppInfo implements AppTextProvider, AppInfo {

	public static final ResourceAppInfo INSTANCE = new ResourceAppInfo();

	@Override
	public int getVersionCode(Context context) {

		return 11;

	}

	@Override
	public String getAppName(Context context) {

		return context.getString(R.string.q8);

	}

	@Override
	public String getChannel(Context context) {

		return context.getString(R.string.ph);

	}

	@Override
	public String getDescription(Context context) {

		return context.getString(R.string.pi);

	}

	@Override
	public String getPackageName(Context context) {

		return context.getString(R.string.d5);

	}

	@Override
	public String getTitle(Context context) {

		return context.getString(R.string.a1);

	}

	@Override
	public String getSubtitle(Context context) {

		return context.getString(R.string.pj);

	}

	@Override
	public String getDeviceName(Context context) {

		return context.getString(R.string.q7);

	}

	@Override
	public String getAppSummary(Context context) {

		return context.getString(R.string.q5);

	}

	@Override
	public String getUserAgent(Context context) {

		return context.getString(R.string.q6);

	}

	@Override
	public String getBrand(Context context) {

		return context.getString(R.string.d6);

	}

	@Override
	public int getLabelResId(Context context) {

		return R.string.app_name;

	}

	@Override
	public String getAuthority(Context context) {

		return ByteStrings.getText(new byte[]{}, new byte[]{});

	}


	/**
	 * Not part of either interface; it resolves the color against the Context's current theme, so
	 * theme attributes used by the color resource follow the caller's theme.
	 */
	public int getLinkColor(Context context) {
		return context.getResources().getColor(R.color.link_color, context.getTheme());
	}

	/**
	 * Returns the versionName of this app's own package, or null when the package lookup throws
	 * NameNotFoundException.
	 */
	@Override
	public String getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * Gives the same value as getVersionCode, currently 11.
	 */
	@Override
	public int getBuildCode(Context context) {
		return getVersionCode(context);
	}

	/**
	 * Returns the JVM default locale as rendered by Locale.toString; for example, language en with
	 * country US gives en_US.
	 */
	@Override
	public String getLocale() {
		return Locale.getDefault().toString();
	}

	/**
	 * Returns the country of the first configured locale, which is empty when that locale has no
	 * country, as with a plain en locale.
	 */
	@Override
	public String getRegion(Context context) {
		return context.getResources().getConfiguration().getLocales().get(0).getCountry();
	}

	/**
	 * Returns the hex of the first signature's hashCode, so a hashCode of 255 yields ff. It
	 * returns null when no signatures are reported or the package is not found.
	 */
	@Override
	public String getSignature(Context context) {
		try {
			Signature[] signatures = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
			return signatures == null || signatures.length == 0 ? null : Integer.toHexString(signatures[0].hashCode());
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	@Override
	public int getTargetSdk(Context context) {
		return context.getApplicationInfo().targetSdkVersion;
	}

	@Override
	public int getUid(Context context) {
		return context.getApplicationInfo().uid;
	}
}
