package ipc.service.binder;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Holds the two callbacks for fetching and converting registry binders.
 */
public final class Binders {

    // Hands out the binder of a named service in the process that hosts the registry.
    public interface Provider {
        IBinder getBinder(Context context, String name);
    }

    // Turns a binder fetched from the registry into the caller's interface.
    public interface InterfaceConverter {
        IInterface asInterface(IBinder binder);
    }
}
