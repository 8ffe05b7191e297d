package core.net.address;

import java.net.Inet6Address;
import java.net.InetAddress;

/**
 * The text form of a local address, without an IPv6 scope suffix.
 */
public final class AddressFormatter {

    private AddressFormatter() {
    }

    public static String toIpString(InetAddress address) {
        String text = address.getHostAddress();
        if (address instanceof Inet6Address && text != null) {
            // Example: fe80::1%wlan0 becomes fe80::1. IPv4 text has no scope and comes back
            // unchanged.
            int scope = text.indexOf('%');
            if (scope >= 0) {
                text = text.substring(0, scope);
            }
        }
        return text;
    }
}
