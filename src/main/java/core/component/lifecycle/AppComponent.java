/*
 * Combines the component application callbacks with lifecycle collection, privacy-agreement
 * checking and attribution lookup in one contract. DefaultImpls holds static default bodies that
 * take the implementing AppComponent as their first argument. The lifecycle callbacks null-check
 * their object arguments and then forward to BaseComponentApplication.DefaultImpls. collect
 * forwards to Collector.DefaultImpls. No state is kept here.
 */
package core.component.lifecycle;

import android.app.Application;

import app.mobile.core.main.util.ByteStrings;
import service.registry.core.api.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import trade.component.runtime.BaseComponentApplication;
import trade.component.runtime.UserAttribution;

public interface AppComponent extends BaseComponentApplication, Collector, PrivacyAgreementChecker, AttributionProvider {
    final class DefaultImpls {
        public static void onAttributionComplete(AppComponent appComponent, Application application, UserAttribution attribution, boolean flag) {
            // Both application and attribution must be non-null; a null throws before anything is
            // forwarded, while the boolean passes through unchanged.
            Intrinsics.checkNotNull(application, ByteStrings.of(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNull(attribution, ByteStrings.of(new byte[]{}, new byte[]{}));
            BaseComponentApplication.DefaultImpls.onAttributionComplete(appComponent, application, attribution, flag);
        }

        public static void onPrivacyAgreementDisagreedWhenApplicationOnCreate(AppComponent appComponent, Application application, boolean flag) {
            Intrinsics.checkNotNull(application, ByteStrings.of(new byte[]{}, new byte[]{}));
            BaseComponentApplication.DefaultImpls.onPrivacyAgreementDisagreedWhenApplicationOnCreate(appComponent, application, flag);
        }

        public static void onBaseContextAttached(AppComponent appComponent, Application application, boolean flag, boolean extraFlag) {
            Intrinsics.checkNotNull(application, ByteStrings.of(new byte[]{}, new byte[]{}));
            BaseComponentApplication.DefaultImpls.onBaseContextAttached(appComponent, application, flag, extraFlag);
        }

        public static void onPrivacyAgreementAgreed(AppComponent appComponent, Application application, boolean flag) {
            Intrinsics.checkNotNull(application, ByteStrings.of(new byte[]{}, new byte[]{}));
            BaseComponentApplication.DefaultImpls.onPrivacyAgreementAgreed(appComponent, application, flag);
        }

        /**
         * Only the receiver is taken, so there is nothing to check; the registrant function comes
         * straight from the base default.
         */
        public static Function1<ServiceRegistry, Unit> provideServiceRegistrant(AppComponent appComponent) {
            return BaseComponentApplication.DefaultImpls.provideServiceRegistrant(appComponent);
        }

        public static void onCreate(AppComponent appComponent, Application application, boolean flag, boolean extraFlag) {
            Intrinsics.checkNotNull(application, ByteStrings.of(new byte[]{}, new byte[]{}));
            BaseComponentApplication.DefaultImpls.onCreate(appComponent, application, flag, extraFlag);
        }

        /**
         * Falls back to Collector's default, which yields an empty list, so an AppComponent that
         * does not override collect contributes no AppLifecycle instances.
         */
        public static List<AppLifecycle> collect(AppComponent appComponent) {
            return Collector.DefaultImpls.collect(appComponent);
        }
    }
}
