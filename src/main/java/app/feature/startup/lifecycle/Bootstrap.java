/*
 * Implements the app lifecycle callbacks for startup. When the base context is attached, it
 * registers a BasicLifecycle with the ServiceRegistry. The create and privacy-agreement callbacks
 * only check that the Application is non-null. Attribution completion and the service registrant
 * are handed to the interface's default implementations, so this class adds no behavior there.
 */
package app.feature.startup.lifecycle;

import android.app.Application;

import core.component.lifecycle.AppLifecycle;
import app.mobile.core.main.util.ByteStrings;

import app.modules.base.services.BasicLifecycle;

import service.registry.core.api.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import trade.component.runtime.UserAttribution;

public final class Bootstrap implements AppLifecycle {
  static {
    // Decoded once at class load; the result is not used.
    ByteStrings.decode(new byte[]{}, new byte[]{});
  }

  public Bootstrap() {}

  @Override
  public void onBaseContextAttached(Application app, boolean isMainProcess, boolean isAppFirstOpen) {
    // Throws a NullPointerException if a null Application is passed, before anything is
    // registered.
    Intrinsics.checkNotNullParameter(app, ByteStrings.decode(new byte[]{}, new byte[]{}));

    // Registering here rather than in onCreate puts the service in the registry as soon as the
    // base context is attached; each call creates a fresh BasicLifecycle.
    ServiceRegistry.register(new BasicLifecycle());
  }

  @Override
  public void onCreate(Application app, boolean isMainProcess, boolean isAppFirstOpen) {
    Intrinsics.checkNotNullParameter(app, ByteStrings.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public void onAttributionComplete(Application app, UserAttribution uaResult, boolean isMainProcess) {
    // Kotlin interface default bodies compile into the DefaultImpls class, so forwarding there
    // keeps the interface's default behavior.
    AppLifecycle.DefaultImpls.onAttributionComplete(this, app, uaResult, isMainProcess);
  }

  @Override
  public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
    // Returns whatever registrant the interface default provides; no services are added here.
    return AppLifecycle.DefaultImpls.provideServiceRegistrant(this);
  }

  @Override
  public void onPrivacyAgreementAgreed(Application app, boolean isMainProcess) {
    Intrinsics.checkNotNullParameter(app,
        ByteStrings.decode(new byte[]{},
            new byte[]{}));
  }

  @Override
  public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean isMainProcess) {
    Intrinsics.checkNotNullParameter(app,
        ByteStrings.decode(new byte[]{}, new byte[]{}));
  }
}
