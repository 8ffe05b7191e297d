/*
 * Sends one metrics event for a config, but only when the config has a non-empty app id and a
 * random draw passes the sample rate; the result handler ignores the reply.
 */
package stats.sampling;

import android.content.Context;
import android.text.TextUtils;

import draralin.Siia.tteeist.enSttlcpf.ConfigWrapper;
import common.metrics.MetricsClient;
import common.metrics.ResultHandler;

import java.util.Random;

public class SampledReporter {

    public static Random random = new Random(System.currentTimeMillis());
    // share of the calls that get reported, as a percentage
    public static int sampleRate;

    public static void report(final Context context, final ConfigWrapper config, final String event) {
        if (config == null) return;
        final String metricsAppId = config.getAppId();
        if (TextUtils.isEmpty(metricsAppId)) return;
        // nextInt(100) yields 0 to 99, and reporting goes on when the draw is at most sampleRate,
        // so a rate of 30 lets draws 0 to 30 through, 31 in 100.
        if (random.nextInt(100) > sampleRate) return;
        MetricsClient.setParam("id", metricsAppId);
        MetricsClient.report(context, event, String.valueOf(config.getVersionCode()),
                metricsAppId, new ResultHandler() {
                    @Override
                    public void handler(String s) {
                    }
                });
    }
}
