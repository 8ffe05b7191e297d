package core.component.lifecycle;

import android.app.Application;

import app.mobile.core.main.util.ByteStrings;
import host.core.api.model.ComponentEvent;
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
        public static Function1<ComponentEvent, Unit> getEventHandler(AppLifecycle appLifecycle) {
            return BaseComponentApplication.DefaultImpls.getEventHandler(appLifecycle);
        }

        public static void onAttributionReady(AppLifecycle appLifecycle, Application application, UserAttribution attribution, boolean flag) {
            Intrinsics.checkNotNull(application, ByteStrings.of(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNull(attribution, ByteStrings.of(new byte[]{}, new byte[]{}));
            BaseComponentApplication.DefaultImpls.onAttributionReady(appLifecycle, application, attribution, flag);
        }
    }
}
