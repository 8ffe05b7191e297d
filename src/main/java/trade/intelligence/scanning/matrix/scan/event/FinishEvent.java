/*
 * Immutable event object carrying one int, kept by @Keep through code shrinking.
 */
package trade.intelligence.scanning.matrix.scan.event;

import androidx.annotation.Keep;

@Keep
public final class FinishEvent {
    public final int message;

    public FinishEvent(int i) {
        this.message = i;
    }

    public final int getMessage() {
        return this.message;
    }
}
