package sdk.account.core.net;

import idSaea.Snm_2;

import app.mobile.core.main.util.ByteStrings;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * 解析主机名
 */

public class DnsResolver implements Snm_2 {
    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            return Snm_2.tteeist_4.lookup(hostname);
        } catch (Exception ex) {
            throw new UnknownHostException(ex.getMessage());
        }
    }
}
