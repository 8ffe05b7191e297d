/*
 * Marks a component-level lifecycle participant that adds nothing to BaseComponentApplication
 * beyond static default bodies in DefaultImpls. Each static method takes the AppLifecycle as its
 * first argument and forwards to BaseComponentApplication.DefaultImpls with its arguments
 * unchanged. Instances of this type are what Collector.collect returns for a component.
 */
package core.component.lifecycle;

import android.app.Application;

import app.mobile.core.main.util.ByteStrings;
import service.registry.core.api.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import trade.component.runtime.BaseComponentApplication;
import trade.component.runtime.UserAttribution;

/**
 * 组件化需要实现的Lifecycle
 */
public interface AppLifecycle extends BaseComponentApplication {
    final class DefaultImpls {
        public static Function1<ServiceRegistry, Unit> provideServiceRegistrant(AppLifecycle appLifecycle) {
            return BaseComponentApplication.DefaultImpls.provideServiceRegistrant(appLifecycle);
        }

        /**
         * Only this method null-checks here: application and attribution must be non-null, and a
         * null throws before forwarding.
         */
        public static void onAttributionComplete(AppLifecycle appLifecycle, Application application, UserAttribution attribution, boolean flag) {
            Intrinsics.checkNotNull(application, ByteStrings.of(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNull(attribution, ByteStrings.of(new byte[]{}, new byte[]{}));
            BaseComponentApplication.DefaultImpls.onAttributionComplete(appLifecycle, application, attribution, flag);
        }

        /**
         * Unlike AppComponent's version, application is not checked here, so a null reaches the
         * base default as is.
         */
        public static void onBaseContextAttached(AppLifecycle appLifecycle, Application application, boolean isMainProcess, boolean isDebuggable) {
            BaseComponentApplication.DefaultImpls.onBaseContextAttached(appLifecycle, application, isMainProcess, isDebuggable);
        }

        public static void onCreate(AppLifecycle appLifecycle, Application application, boolean isMainProcess, boolean isDebuggable) {
            BaseComponentApplication.DefaultImpls.onCreate(appLifecycle, application, isMainProcess, isDebuggable);
        }

        public static void onPrivacyAgreementAgreed(AppLifecycle appLifecycle, Application application, boolean isMainProcess) {
            BaseComponentApplication.DefaultImpls.onPrivacyAgreementAgreed(appLifecycle, application, isMainProcess);
        }

        public static void onPrivacyAgreementDisagreedWhenApplicationOnCreate(AppLifecycle appLifecycle, Application application, boolean isMainProcess) {
            BaseComponentApplication.DefaultImpls.onPrivacyAgreementDisagreedWhenApplicationOnCreate(appLifecycle, application, isMainProcess);
        }
    }
}
