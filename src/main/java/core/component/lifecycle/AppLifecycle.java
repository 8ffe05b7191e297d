package core.component.lifecycle;

import android.app.Application;

import app.mobile.core.main.util.ByteStrings;
import host.core.api.model.ComponentEvent;
import kit.DetectionResult;
import kit.runtime.functions.Consumer;
import kit.runtime.internal.LogUtil;

import trade.component.runtime.BaseComponentApplication;
import trade.component.runtime.UserAttribution;

/**
 * 组件化需要实现的Lifecycle
 */
public interface AppLifecycle extends BaseComponentApplication {
    final class DefaultImpls {
        public static Consumer<ComponentEvent, DetectionResult> getEventHandler(AppLifecycle appLifecycle) {
            return BaseComponentApplication.DefaultImpls.getEventHandler(appLifecycle);
        }

        public static void onAttributionReady(AppLifecycle appLifecycle, Application application, UserAttribution attribution, boolean flag) {
            LogUtil.checkNotNull(application, ByteStrings.of(new byte[]{}, new byte[]{}));
            LogUtil.checkNotNull(attribution, ByteStrings.of(new byte[]{}, new byte[]{}));
            BaseComponentApplication.DefaultImpls.onAttributionReady(appLifecycle, application, attribution, flag);
        }
    }
}
