/*
 * Lists the network interfaces that report a non-empty hardware address, with each one's display
 * name and state bits.
 */
package sdk.common.base.net;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The device's network interfaces that have a hardware address.
 */
public final class NetworkInfo {

    private NetworkInfo() {
    }

    public static ArrayList<NetInterface> getInterfaces() {
        ArrayList<NetInterface> result = new ArrayList<>();
        // Any error during enumeration ends the scan, and the interfaces gathered so far are
        // returned, possibly none.
        try {
            for (NetworkInterface net : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = net.getHardwareAddress();
                if (address == null || address.length == 0) {
                    continue;
                }
                NetInterface item = new NetInterface();
                item.hardwareAddress = address;
                item.displayName = net.getDisplayName();
                // The state bits are 1 for up, 2 for loopback and 4 for virtual, so an up virtual
                // interface gives 1 | 4 = 5.
                item.flags = (net.isUp() ? 1 : 0) | (net.isLoopback() ? 2 : 0) | (net.isVirtual() ? 4 : 0);
                result.add(item);
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    public static class NetInterface {
        public byte[] hardwareAddress;
        public String displayName;
        public int flags;
    }
}
