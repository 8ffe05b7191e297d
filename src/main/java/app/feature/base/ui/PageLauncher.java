/*
 * Static helpers that open screens from a Context. Three start WebViewActivity, passing a value
 * from the device-identity service or from string resources. The fourth opens AgreementActivity.
 */
package app.feature.base.ui;

import android.content.Context;

import defPackage.AgreementActivity;
import defPackage.WebViewActivity;

import app.modules.base.services.ServiceAccess;

import fenbetro.fun.xm.R;

public final class PageLauncher {
  public static void initPrimary(final Context context) {
    WebViewActivity.start(
        context, ServiceAccess.getDeviceIdentity().getTermsUrl(context));
  }

  public static void openSecondaryPage(final Context context) {
    // Uses getIdentifier's result as the second start() argument, as initPrimary uses getTermsUrl.
    WebViewActivity.start(
        context, ServiceAccess.getDeviceIdentity().getIdentifier(context));
  }

  public static void openAgreement(final Context context) {
    AgreementActivity.start(context);
  }

  public static void openFeedback(final Context context) {
    // This address comes from string resources rather than from ServiceAccess.
    WebViewActivity.start(context, context.getString(R.string.mine_feedback_url));
  }
}
