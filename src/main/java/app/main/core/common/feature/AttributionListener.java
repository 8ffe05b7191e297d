/*
 * Application lifecycle hook that adds no behaviour of its own. Attribution completion and the
 * service registrant fall through to the interface's default implementations, and the
 * base-context, create and privacy-agreement callbacks are left empty. Loading the class runs one
 * string decode whose result is discarded.
 */
package app.main.core.common.feature;

import android.app.Application;

import core.component.lifecycle.AppLifecycle;
import app.mobile.core.main.util.ByteStrings;

import service.registry.core.api.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import trade.component.runtime.UserAttribution;

public final class AttributionListener implements AppLifecycle {
    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onAttributionComplete(Application app, UserAttribution userAttribution, boolean flag) {
        // Kotlin compiles interface default bodies into DefaultImpls, so this call runs the shared
        // default instead of replacing it.
        AppLifecycle.DefaultImpls.onAttributionComplete(this, app, userAttribution, flag);
    }

    @Override
    public void onBaseContextAttached(Application app, boolean flag, boolean secondFlag) {}

    @Override
    public void onCreate(Application app, boolean flag, boolean secondFlag) {}

    @Override
    public void onPrivacyAgreementAgreed(Application app, boolean flag) {}

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean flag) {}

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return AppLifecycle.DefaultImpls.provideServiceRegistrant(this);
    }
}
