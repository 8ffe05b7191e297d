package app.base.core.common.util.provider;

import android.content.Context;

import fenbetro.fun.xm.R;

import app.feature.sdk.api.IdentifierProvider;

public final
class ResourceIdentifierProvider implements IdentifierProvider {

	public static final ResourceIdentifierProvider INSTANCE = new ResourceIdentifierProvider();

	@Override
	public String getIdentifier(Context context) {

		return context.getString(R.string.q4);

	}

	@Override
	public String getAlias(Context context) {

		return context.getString(R.string.pg);

	}

}
