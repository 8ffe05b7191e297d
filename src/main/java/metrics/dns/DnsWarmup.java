package metrics.dns;

import okhttp3.Dns;

/**
 * Resolves the hosts already in the DnsCache again, off the caller's thread, so that the cache stays fresh.
 */
public final class DnsWarmup {

    public static void warmUp(final Dns dns) {
        if (dns == null) {
            return;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Keys are used as host names; each host is resolved on its own, so one failure
                // does not stop the rest.
                for (String host : DnsCache.hosts()) {
                    try {
                        DnsCache.store(host, host, dns.lookup(host));
                    } catch (Exception ignored) {
                        // the cached addresses stay
                    }
                }
            }
        }, "dns_warmup");
        // Daemon, so the warm-up never keeps the process from exiting.
        thread.setDaemon(true);
        thread.start();
    }
}
