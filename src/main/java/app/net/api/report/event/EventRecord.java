/*
 * Immutable value record of an event's code, level, message and timestamp, equal to another only
 * when all four fields match. The mask constructor fills defaults and then delegates, so message
 * is checked non-null by Kotlin's Intrinsics on either path.
 */
package app.net.api.report.event;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.mobile.core.main.util.ByteStrings;

public final class EventRecord {
    public final int code;
    public final int level;
    public final String message;
    public final long timestamp;


    public EventRecord(int code, int level, String message, long timestamp) {
        Intrinsics.checkNotNullParameter(message, ByteStrings.text(new byte[]{}, new byte[]{}));
        this.code = code;
        this.level = level;
        this.message = message;
        this.timestamp = timestamp;
    }

    // arguments whose bit is set in defaultsMask are replaced by their defaults
    public EventRecord(int code, int level, String message, long timestamp, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 1 zeroes code, bit 4 empties message and bit 8 zeroes timestamp, while level always
        // passes through; mask 9 turns both code and timestamp into 0.
        this((defaultsMask & 1) != 0 ? 0 : code, level, (defaultsMask & 4) != 0 ? "" : message,
                (defaultsMask & 8) != 0 ? 0L : timestamp);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventRecord)) {
            return false;
        }
        final EventRecord that = (EventRecord) other;
        if (this.code != that.code) {
            return false;
        }
        if (this.level != that.level) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        if (this.timestamp != that.timestamp) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.code;
        result = 31 * result + this.level;
        // message cannot be null here because the constructor rejects it; the 31-based mix covers
        // the same four fields as equals.
        result = 31 * result + this.message.hashCode();
        // Long.hashCode XORs the high and low 32 bits into one int.
        result = 31 * result + Long.hashCode(this.timestamp);
        return result;
    }

    @Override
    public String toString() {
        return ByteStrings.text(new byte[]{}, new byte[]{}) + code + ByteStrings.text(new byte[]{}, new byte[]{}) + level + ByteStrings.text(new byte[]{}, new byte[]{}) + message + ByteStrings.text(new byte[]{}, new byte[]{}) + timestamp + ")";
    }

}
