package app.feature.base.ui;

import android.content.Context;

import defPackage.AgreementActivity;
import defPackage.WebViewActivity;

import app.modules.base.services.ServiceAccess;

public final class PageLauncher {
  public static void initPrimary(final Context context) {
    WebViewActivity.start(
        context, ServiceAccess.getDeviceIdentity().getTermsUrl(context));
  }

  public static void openSecondaryPage(final Context context) {
    WebViewActivity.start(
        context, ServiceAccess.getDeviceIdentity().getIdentifier(context));
  }

  public static void openAgreement(final Context context) {
    AgreementActivity.start(context);
  }
}
