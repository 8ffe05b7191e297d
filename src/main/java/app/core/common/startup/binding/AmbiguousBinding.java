/*
 * Describes the outcome where more than one annotated method claims the requested name. It is an
 * immutable value holding the type code, the name, the clashing methods and the owning class.
 * Equality and hashing cover all four, and describe() renders a readable message that lists the
 * methods.
 */
package app.core.common.startup.binding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.mobile.core.main.util.ByteStrings;

import java.lang.reflect.Method;
import java.util.List;

public final class AmbiguousBinding implements BindingSpec {

    /**
     * Instances built by BindingResolver get 4 here, because it passes mask 1 to the defaults
     * constructor.
     */
    public final int type;
    public final String name;
    /**
     * The matching methods in the order BindingResolver collected them from Class.getMethods; list
     * equality is order-sensitive, so the same methods in another order make the specs unequal.
     */
    public final List<Method> methods;
    public final Class<?> clazz;

    public AmbiguousBinding(int i, String str, List<Method> list, Class<?> cls) {
        this.type = i;
        this.name = str;
        this.methods = list;
        this.clazz = cls;
    }

    // Default-argument constructor: bit 0 of mask selects the default type 4.
    public AmbiguousBinding(int i, String str, List list, Class cls, int mask, DefaultConstructorMarker marker) {
        // Only bit 0 is tested, so mask 0 or 2 keeps the passed type, while mask 1 or 3 yields 4.
        this((mask & 1) != 0 ? 4 : i, str, list, cls);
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
        if (!(obj instanceof AmbiguousBinding)) {
            return false;
        }
        AmbiguousBinding other = (AmbiguousBinding) obj;
        if (getType() != other.getType()) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.methods, other.methods)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clazz, other.clazz)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 in the order equals compares them, so equal specs
        // hash alike.
        return ((((getType() * 31) + this.name.hashCode()) * 31) + this.methods.hashCode()) * 31 + this.clazz.hashCode();
    }

    @Override
    public String toString() {
        return ByteStrings.decode(new byte[]{}, new byte[]{}) + getType()
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.name
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.methods
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.clazz + ")";
    }

    @Override
    public String describe() {
        return "(" + this.clazz + ByteStrings.decode(new byte[]{}, new byte[]{})
                + Reflection.getOrCreateKotlinClass(BindingTarget.class).getSimpleName()
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + Reflection.getOrCreateKotlinClass(BindingTarget.class).getSimpleName()
                + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.name
                + ByteStrings.decode(new byte[]{}, new byte[]{})
                + CollectionsKt.joinToString(this.methods,
                ByteStrings.decode(new byte[]{}, new byte[]{}), "", "", -1,
                "...", null) + ".";
    }
}
