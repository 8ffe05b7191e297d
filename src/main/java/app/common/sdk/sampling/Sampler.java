package app.common.sdk.sampling;

import android.content.Context;

import java.util.Random;

/**
 * Decides whether a sampled event is sent: one in {@code rate} (every one for a rate of 1 or less).
 */
public final class Sampler {

    private static final Random random = new Random();

    private Sampler() {
    }

    public static boolean shouldSample(Context context, int rate) {
        // Checking rate first keeps nextInt from a zero or negative bound; a rate of 5 passes
        // about one call in five.
        return rate <= 1 || random.nextInt(rate) == 0;
    }
}
