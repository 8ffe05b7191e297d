package app.core.common.startup.binding;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The resolver's answer when no method of the class carries {@link BindingTarget}: the name binds to nothing. */
public final class MissingAnnotations implements BindingSpec {

    public final int type;
    public final String name;
    public final Class<?> clazz;

    // Default-argument constructor: bit 0 of mask selects the default type 0.
    public MissingAnnotations(int i, String str, Class<?> cls, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1 with i 5 gives type 0, and mask 0 with i 5 gives 5.
        this.type = (mask & 1) != 0 ? 0 : i;
        this.name = str;
        this.clazz = cls;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public String describe() {
        // Class.toString adds the "class " prefix, so this reads "(class Foo has no @BindingTarget
        // method for x)".
        return "(" + this.clazz + " has no @" + BindingTarget.class.getSimpleName() + " method for " + this.name + ")";
    }
}
