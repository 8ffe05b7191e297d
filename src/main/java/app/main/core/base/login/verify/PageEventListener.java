/*
 * Page-event listener passed to loginAuth that discards every event.
 */
package app.main.core.base.login.verify;

import cn.jiguang.verifysdk.api.AuthPageEventListener;

public final class PageEventListener extends AuthPageEventListener {
    @Override
    public void onEvent(int cmd, String message) {

    }
}
