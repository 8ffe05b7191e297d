/*
 * Immutable value holding a named flag with a boolean setting, a long timestamp and a string
 * value. It compares, hashes and prints itself field by field.
 */
package app.client.common.core.account.model;

import kotlin.jvm.internal.Intrinsics;

import app.mobile.core.main.util.ByteStrings;

public final class FlagEntry {

    public final String name;

    public final boolean flag;

    public final long timestamp;

    public final String value;

    public FlagEntry(String name, boolean flag, long timestamp, String value) {
        this.name = name;
        this.flag = flag;
        this.timestamp = timestamp;
        this.value = value;
    }

    public final boolean isFlag() {
        return flag;
    }

    @Override
    public boolean equals(Object other) {
        // Entries are equal only when all four fields match; Intrinsics.areEqual compares the two
        // strings null-safely.
        if (this == other) return true;
        if (!(other instanceof FlagEntry)) return false;
        FlagEntry that = (FlagEntry) other;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (flag != that.flag) return false;
        if (timestamp != that.timestamp) return false;
        if (!Intrinsics.areEqual(value, that.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // name.hashCode and value.hashCode are called directly, so a null name or value throws
        // here even though equals accepts nulls.
        int result = name.hashCode();
        // Fields are folded with multiplier 31 in the same order equals checks them, so equal
        // entries give equal hashes.
        result = result * 31 + (flag ? 1 : 0);
        result = result * 31 + Long.hashCode(timestamp);
        result = result * 31 + value.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Joins decoded labels with each field value and ends with a closing parenthesis.
        return ByteStrings.decode(new byte[]{}, new byte[]{}) + name + ByteStrings.decode(new byte[]{}, new byte[]{}) + flag + ByteStrings.decode(new byte[]{}, new byte[]{}) + timestamp + ByteStrings.decode(new byte[]{}, new byte[]{}) + value + ')';
    }

}
