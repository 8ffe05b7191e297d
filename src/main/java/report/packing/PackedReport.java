package report.packing;

import crash.core.CrashResult;

/** A packed crash report: the zip's bytes and the serialized values it holds. */
public class PackedReport implements CrashResult {
    /**
     * Both arrays are kept as passed, not copied.
     */
    public final byte[] data;
    public final byte[] values;

    public PackedReport(byte[] data, byte[] values) {
        this.data = data;
        this.values = values;
    }
}
