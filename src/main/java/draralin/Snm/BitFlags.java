/*
 * Wraps a long bit mask. add ORs a flag in and returns the same object, and isSet needs every bit
 * of the flag, so bits 6 give true for 2 and false for 3.
 */
package draralin.Snm;

public class BitFlags {
    public long bits;
    public static final BitFlags EMPTY = defaults();

    public static BitFlags defaults() {
        return createEmpty();
    }

    public static BitFlags createEmpty() {
        return new BitFlags(0L);
    }

    public BitFlags(long value) {
        this.bits = value;
    }

    public BitFlags add(int flag) {
        this.bits |= (long) flag;
        return this;
    }

    public boolean isSet(int flag) {
        long value = this.bits;
        long operand = (long) flag;
        return (value & operand) == operand;
    }
}
