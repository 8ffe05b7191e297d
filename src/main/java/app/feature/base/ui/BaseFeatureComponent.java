/*
 * Implements the AppLifecycle callbacks for the base feature without adding work of its own.
 * Attribution handling and the service registrant are forwarded to the AppLifecycle.DefaultImpls
 * bodies, with this as the receiver. The context-attach, create and both privacy-agreement
 * callbacks only check that the Application argument is non-null and ignore their process flags.
 */
package app.feature.base.ui;

import android.app.Application;

import core.component.lifecycle.AppLifecycle;
import app.mobile.core.main.util.ByteStrings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import service.registry.core.api.ServiceRegistry;

import trade.component.runtime.UserAttribution;

public final class BaseFeatureComponent implements AppLifecycle {
  static {
    ByteStrings.decode(new byte[]{}, new byte[]{});
  }

  @Override
  public void onAttributionComplete(
      final Application application,
      final UserAttribution attribution,
      final boolean notForeground) {
    // Forwards every argument unchanged to the interface's default body.
    AppLifecycle.DefaultImpls.onAttributionComplete(
        this, application, attribution, notForeground);
  }

  @Override
  public void onBaseContextAttached(
      final Application application,
      final boolean inLaunchProcess,
      final boolean inMainProcess) {
    // checkNotNullParameter throws a NullPointerException when application is null; nothing else
    // happens here.
    Intrinsics
        .checkNotNullParameter(
            application,
            ByteStrings.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public void onCreate(
      final Application application,
      final boolean inLaunchProcess,
      final boolean inMainProcess) {

    // Same null check as onBaseContextAttached.
    Intrinsics
        .checkNotNullParameter(
            application,
            ByteStrings.decode(new byte[]{}, new byte[]{}));

  }

  @Override
  public void onPrivacyAgreementAgreed(
      final Application application, final boolean inMainProcess) {
    // Null check only; agreeing to the privacy terms triggers nothing in this component.
    Intrinsics
        .checkNotNullParameter(
            application,
            ByteStrings.decode(new byte[]{},
                new byte[]{}));
  }

  @Override
  public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(
      final Application application, final boolean inMainProcess) {
    // Null check only, as in the other Application callbacks.
    Intrinsics
        .checkNotNullParameter(
            application,
            ByteStrings.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public Function1<ServiceRegistry,
      Unit>
      provideServiceRegistrant() {
    // Registration is left wholly to the AppLifecycle default.
    return AppLifecycle.DefaultImpls.provideServiceRegistrant(this);
  }
}
