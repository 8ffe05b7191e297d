/*
 * Hooks the verification SDK into the app lifecycle. Every callback is empty or defers to the
 * AppLifecycle defaults, except onAttributionComplete. That method starts VerifySdkInitializer
 * only for users attributed UNNATURAL and only in the main process. This module therefore does not
 * start the SDK for other processes or for NATURAL attributions.
 */
package app.feature.sdk.verify;

import android.app.Application;

import app.mobile.core.main.util.ByteStrings;
import core.component.lifecycle.AppLifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import service.registry.core.api.ServiceRegistry;

import trade.component.runtime.UserAttribution;

public final
class VerifyModule implements AppLifecycle {

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean privacyAgreed) {

    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean privacyAgreed) {

    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {

    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {

    }

    @Override
    public void onAttributionComplete(Application application, UserAttribution attribution, boolean isMainProcess) {

        // Runs the interface's default handling before the module's own check, so any behaviour
        // that default provides still happens first.
        AppLifecycle.DefaultImpls.onAttributionComplete(this, application, attribution, isMainProcess);

        if (attribution == UserAttribution.UNNATURAL) {

            // Restricts initialization to the main process, so secondary processes of the same
            // application do not initialize the SDK a second time.
            if (isMainProcess) {

                VerifySdkInitializer.INSTANCE.initialize(application);

            }

        }

    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {

        return AppLifecycle.DefaultImpls.provideServiceRegistrant(this);

    }

    static {

        ByteStrings.getText(new byte[]{}, new byte[]{});

    }

}
