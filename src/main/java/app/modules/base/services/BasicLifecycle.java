/*
 * A second AppLifecycle implementation with the same shape as ApplicationLifecycle: the
 * base-context, create and privacy callbacks are empty, while attribution completion and the
 * service registrant come from AppLifecycle.DefaultImpls. Its static initializer makes one
 * ByteStrings.decode call with two empty arrays when the class loads.
 */
package app.modules.base.services;

import android.app.Application;

import core.component.lifecycle.AppLifecycle;

import app.mobile.core.main.util.ByteStrings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import service.registry.core.api.ServiceRegistry;

import trade.component.runtime.UserAttribution;

public final class BasicLifecycle implements AppLifecycle {
    static {
        // The decoded value is not used.
        ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onAttributionComplete(Application application, UserAttribution attribution, boolean flag) {
        // Arguments pass through unchanged to the interface default.
        AppLifecycle.DefaultImpls.onAttributionComplete(this, application, attribution, flag);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean flag, boolean extraFlag) {
    }

    @Override
    public void onCreate(Application application, boolean flag, boolean extraFlag) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean flag) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean flag) {
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // No service is registered here; the function is the interface default.
        return AppLifecycle.DefaultImpls.provideServiceRegistrant(this);
    }
}
