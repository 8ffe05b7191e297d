/*
 * Merges concurrent check requests. Each execute call queues its callback in a shared static list,
 * and a request is sent only when none is marked as running. When the reply arrives, either
 * handler drains the whole queue through takeCallbacks, which also clears the running flag, and
 * gives the same result to every queued callback. Because the list and the flag are static, this
 * merging covers all instances, not just one. Only the callback that started the request gets
 * onPrePrepare and onPreLogin, while every queued callback gets onPrepareFinish followed by the
 * outcome.
 */
package draralin.nteiit.tteeist.tteeist.tota.cflna;

import android.os.Bundle;

import app.auth.sdk.core.login.ticket.LoginClient;
import sdk.accountkit.core.net.request.LoginListener;
import sdk.client.core.account.util.EventReporter;
import sdk.account.core.auth.model.AccountInfo;
import sdk.account.core.auth.login.BaseLoginAction;
import sdk.account.core.auth.login.ContextHolder;
import sdk.account.core.auth.login.LoginCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.mobile.core.main.util.ByteStrings;

public class QueuedLoginAction extends BaseLoginAction {

    // Set while a request is in flight; callbacks arriving meanwhile wait in pendingCallbacks
    public static AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Guarded by synchronizing on the list itself; it holds the callbacks waiting for the next
     * reply.
     */
    public static List<LoginCallback> pendingCallbacks = new ArrayList<LoginCallback>();

    public QueuedLoginAction(ContextHolder contextHolder, int type) {
        super(contextHolder, type);
    }

    @Override
    public void run(Bundle args, LoginCallback callback) {
        super.run(args, callback);
    }

    @Override
    public void execute(final LoginCallback callback) {
        // The callback is queued before the running check, so a caller who arrives during a
        // request still gets that request's result.
        if (callback != null) {
            synchronized (pendingCallbacks) {
                pendingCallbacks.add(callback);
            }
        }
        if (running.get()) {
            return;
        }
        running.set(true);

        if (callback != null) {
            // Only the caller that starts the request gets these, and its prepare phase closes
            // before the request is sent.
            callback.onPrePrepare(loginType);
            callback.onPrepareFinish();
        }

        EventReporter.INSTANCE.logSimpleEvent(loginType);
        new LoginClient(contextHolder.getContext()).sendCheckRequest(ByteStrings.decode(new byte[]{-72}, new byte[]{-119, 67}), new LoginListener<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo info) {
                // The account is saved before any queued callback hears of the success.
                info.save(QueuedLoginAction.getContextHolder(QueuedLoginAction.this).getContext(), info);
                // Draining also resets running, so the next execute sends a new request; null
                // means nothing was queued, for example when every execute passed a null callback.
                Object[] callbacks = QueuedLoginAction.collectCallbacks(QueuedLoginAction.this);
                if (callbacks != null) {
                    long now = System.currentTimeMillis();
                    for (Object obj : callbacks) {
                        if (obj instanceof LoginCallback) {
                            now = System.currentTimeMillis();
                            LoginCallback cb = (LoginCallback) obj;
                            cb.onPrepareFinish();
                            cb.onLoginSuccess(info);
                        }
                    }
                }
            }

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onPreLogin(QueuedLoginAction.readLoginType(QueuedLoginAction.this));
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int code, String error) {
                // The error is logged once per reply, not once per waiting callback.
                EventReporter.INSTANCE.logEvent(QueuedLoginAction.getLoginType(QueuedLoginAction.this), code, error);
                Object[] callbacks = QueuedLoginAction.collectCallbacks(QueuedLoginAction.this);
                if (callbacks != null) {
                    long now = System.currentTimeMillis();
                    for (Object obj : callbacks) {
                        if (obj instanceof LoginCallback) {
                            now = System.currentTimeMillis();
                            LoginCallback cb = (LoginCallback) obj;
                            cb.onPrepareFinish();
                            cb.onLoginFailed(code, error);
                        }
                    }
                }
            }
        });
    }

    /**
     * Copies and empties the queue and clears running under one lock, so a callback added after
     * this goes with the next request. For example, with two callbacks queued it returns an array
     * of two and leaves the list empty; with none it returns null, not an empty array.
     */
    public final Object[] takeCallbacks() {
        synchronized (pendingCallbacks) {
            Object[] callbacks = pendingCallbacks.size() > 0 ? pendingCallbacks.toArray() : null;
            pendingCallbacks.clear();
            running.set(false);
            return callbacks;
        }
    }

    public static ContextHolder getContextHolder(QueuedLoginAction action) {
        return action.contextHolder;
    }

    public static Object[] collectCallbacks(QueuedLoginAction action) {
        return action.takeCallbacks();
    }

    public static int getLoginType(QueuedLoginAction action) {
        return action.loginType;
    }

    public static int readLoginType(QueuedLoginAction action) {
        return action.loginType;
    }
}
