/*
 * Resolves hostnames with the system resolver and rethrows any failure, unchecked ones included,
 * as an UnknownHostException with the original message, which OkHttp handles as a lookup failure.
 */
package sdk.account.core.net;

import okhttp3.Dns;

import app.mobile.core.main.util.ByteStrings;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * 解析主机名
 */

public class DnsResolver implements Dns {
    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            return Dns.SYSTEM.lookup(hostname);
        } catch (Exception ex) {
            throw new UnknownHostException(ex.getMessage());
        }
    }
}
