/*
 * Passes the given URL to the Dispatcher obtained for the context, with null and false as its
 * other arguments.
 */
package sdk.account.core.util;

import android.content.Context;

import ext.module.core.client.impl.Dispatcher;

public class Sender {
    public static void send(Context context, String url) {
        Dispatcher.get(context, null, false).dispatch(url);
    }
}
