package core.util.device.network;

import android.content.Context;

import java.net.InetAddress;
import java.net.NetworkInterface;

import sdk.common.core.network.NetworkState;

/**
 * The class of network a local address belongs to (the NetworkState classes: 1 wifi, 2-5 mobile),
 * 0 when it is on no known interface.
 */
public final class NetworkInfo {

    private NetworkInfo() {
    }

    public static byte lookupNetworkType(Context context, InetAddress localAddress) {
        try {
            NetworkInterface nif = NetworkInterface.getByInetAddress(localAddress);
            if (nif == null) {
                return 0;
            }
            String name = nif.getName();
            // Interfaces named wlan* count as wifi without asking NetworkState.
            if (name.startsWith("wlan")) {
                return 1;
            }
            int type = NetworkState.getNetworkClass(context);
            // Class 1 from NetworkState is reported as 5, which keeps 1 for wifi; other classes
            // pass through unchanged.
            return (byte) (type == 1 ? 5 : type);
        } catch (Exception e) {
            return 0;
        }
    }
}
