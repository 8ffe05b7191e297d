/*
 * Describes a name that resolved to a single annotated method with a non-empty encrypted key. The
 * immutable value holds type code, name, key and class. equals and hashCode cover all four, and
 * describe() appends the key to a message naming the class and the name.
 */
package app.core.common.startup.binding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.mobile.core.main.util.ByteStrings;

public final class LookupKey implements BindingSpec {

    public final int type;
    public final String name;
    /**
     * The annotation's encryptedKey as read by BindingResolver, which builds this type only when
     * its length is not zero.
     */
    public final String key;

    public final Class<?> clazz;

    public LookupKey(int i, String str, String str2, Class<?> cls) {
        this.type = i;
        this.name = str;
        this.key = str2;
        this.clazz = cls;
    }

    // Default-argument constructor: bit 0 of mask selects the default type 2.
    public LookupKey(int i, String str, String str2, Class cls, int mask, DefaultConstructorMarker marker) {
        // BindingResolver passes mask 1, so its instances get type 2 in place of the 0 it
        // supplies.
        this((mask & 1) != 0 ? 2 : i, str, str2, cls);
    }

    /**
     * This is the only accessor beyond the interface, so callers must hold a LookupKey rather than
     * a BindingSpec to reach the key.
     */
    public final String getKey() {
        return this.key;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LookupKey)) {
            return false;
        }
        LookupKey other = (LookupKey) obj;
        if (getType() != other.getType()) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, other.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clazz, other.clazz)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The key is included, so two specs that differ only in key hash and compare as distinct.
        return ((((getType() * 31) + this.name.hashCode()) * 31) + this.key.hashCode()) * 31 + this.clazz.hashCode();
    }

    @Override
    public String toString() {
        return ByteStrings.decode(new byte[]{}, new byte[]{}) + getType()
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.name
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.key
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.clazz + ")";
    }

    @Override
    public String describe() {
        return "(" + this.clazz + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.name
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.key + ".";
    }

}
