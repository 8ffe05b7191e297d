package app.core.common.startup.binding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.mobile.core.main.util.ByteStrings;

public final class MissingAnnotations implements BindingSpec {

    public final int type;
    public final String name;
    public final Class<?> clazz;

    public MissingAnnotations(int i, String str, Class<?> cls) {
        this.type = i;
        this.name = str;
        this.clazz = cls;
    }

    // Default-argument constructor: bit 0 of mask selects the default type 0.
    public MissingAnnotations(int i, String str, Class cls, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : i, str, cls);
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
        if (!(obj instanceof MissingAnnotations)) {
            return false;
        }
        MissingAnnotations other = (MissingAnnotations) obj;
        if (getType() != other.getType()) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clazz, other.clazz)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return ((getType() * 31) + this.name.hashCode()) * 31 + this.clazz.hashCode();
    }

    @Override
    public String toString() {
        return ByteStrings.decode(new byte[]{}, new byte[]{}) + getType()
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.name
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.clazz + ")";
    }

    @Override
    public String describe() {
        return "(" + this.clazz + ByteStrings.decode(new byte[]{}, new byte[]{})
                + Reflection.getOrCreateKotlinClass(BindingTarget.class).getSimpleName()
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + Reflection.getOrCreateKotlinClass(BindingTarget.class).getSimpleName()
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.name
                + ByteStrings.decode(new byte[]{}, new byte[]{});
    }
}
