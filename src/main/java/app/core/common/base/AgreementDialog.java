/*
 * Defines a dialog for confirming an agreement and a factory for it, found at run time through a
 * shared service registry. Callers get the factory from Factory.HOLDER.get(), call create with an
 * activity and two callbacks, then call show. Listeners for show and dismiss can be attached
 * before or after showing.
 */
package app.core.common.base;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import java.util.concurrent.locks.Lock;

import quiver.trade.service.registrant.ServiceNotFoundException;
import service.registry.core.api.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AgreementDialog {

    void show();

    boolean isShowing();

    void setOnShowListener(DialogInterface.OnShowListener listener);

    void addDismissListener(DialogInterface.OnDismissListener listener);

    interface Factory {
        final class Provider {
            public static final Provider INSTANCE = new Provider();

            /**
             * Looks up the Factory registered under Factory.class while holding the registry's
             * lock. A value that is not a Factory is treated as absent. Throws
             * ServiceNotFoundException with the interface's class name when no Factory is
             * registered.
             */
            public final Factory get() {
                Lock lock = ServiceRegistry.getLock();
                lock.lock();
                try {
                    Object obj = ServiceRegistry.getServices().get(Factory.class);
                    if (!(obj instanceof Factory)) {
                        obj = null;
                    }
                    Factory factory = (Factory) obj;
                    if (factory == null) {
                        String name = Factory.class.getName();
                        throw new ServiceNotFoundException(name);
                    }
                    return factory;
                } finally {
                    // The lock is released in finally, so it is freed both on return and when the
                    // lookup throws.
                    lock.unlock();
                }
            }
        }

        /**
         * onConfirm and onCancel are Kotlin no-argument callbacks that return Unit.
         */
        AgreementDialog create(ComponentActivity activity, Function0<Unit> onConfirm, Function0<Unit> onCancel);

        Provider HOLDER = Provider.INSTANCE;
    }
}
