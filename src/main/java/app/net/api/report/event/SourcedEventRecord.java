/*
 * Immutable value record pairing a source EventRecord with its own code, message and detail, equal
 * to another only when all four fields match. The three object fields are checked non-null at
 * construction, so hashCode uses them without null tests.
 */
package app.net.api.report.event;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.mobile.core.main.util.ByteStrings;

public final class SourcedEventRecord {
    public final int code;
    public final EventRecord source;
    public final String message;
    public final String detail;

    public SourcedEventRecord(int code, EventRecord source, String message, String detail) {
        Intrinsics.checkNotNullParameter(source, ByteStrings.text(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(message, ByteStrings.text(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(detail, ByteStrings.text(new byte[]{}, new byte[]{}));
        this.code = code;
        this.source = source;
        this.message = message;
        this.detail = detail;
    }

    // message falls back to "" when bit 4 of defaultsMask is set
    public SourcedEventRecord(int code, EventRecord source, String message, String detail, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 4 is read, replacing message with an empty string; code, source and detail pass
        // through, so a null source or detail still fails the main constructor's checks.
        this(code, source, (defaultsMask & 4) != 0 ? "" : message, detail);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SourcedEventRecord)) {
            return false;
        }
        final SourcedEventRecord that = (SourcedEventRecord) other;
        if (this.code != that.code) {
            return false;
        }
        // areEqual defers to EventRecord.equals, so distinct sources with equal fields match.
        if (!Intrinsics.areEqual(this.source, that.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, that.detail)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.code;
        // Uses EventRecord.hashCode, keeping hashes consistent with the source comparison above.
        result = 31 * result + this.source.hashCode();
        result = 31 * result + this.message.hashCode();
        result = 31 * result + this.detail.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // source is rendered through EventRecord.toString; the text ends with a closing
        // parenthesis.
        return ByteStrings.text(new byte[]{}, new byte[]{}) + code + ByteStrings.text(new byte[]{}, new byte[]{}) + source + ByteStrings.text(new byte[]{}, new byte[]{}) + message + ByteStrings.text(new byte[]{}, new byte[]{}) + detail + ")";
    }

}
