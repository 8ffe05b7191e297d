/*
 * Maps a requested name to one BindingSpec by scanning a class's public methods for the
 * BindingTarget annotation. The result separates no annotated methods, no match, several matches,
 * and a single match with or without an encrypted key; lookup just delegates to resolve.
 */
package app.core.common.startup.binding;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class BindingResolver {

    /**
     * Chooses a binding spec for the given name from the methods of cls annotated with BindingTarget.
     */
    public static final BindingSpec resolve(String str, Class<?> cls) {
        Method[] methods = cls.getMethods();
        ArrayList arrayList = new ArrayList();
        for (Method method : methods) {
            if (method.isAnnotationPresent(BindingTarget.class)) {
                arrayList.add(method);
            }
        }
        // This is checked before the name filter, so a class with no annotations yields
        // MissingAnnotations for any name.
        if (arrayList.isEmpty()) {
            return new MissingAnnotations(0, str, cls, 1, null);
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object next : arrayList) {
            BindingTarget annotation = ((Method) next).getAnnotation(BindingTarget.class);
            if (Intrinsics.areEqual(annotation.name(), str)) {
                arrayList2.add(next);
            }
        }
        if (arrayList2.isEmpty()) {
            return new MissingBinding(0, str, cls, 1, null);
        }
        // For example, two overloads annotated with the same name give an AmbiguousBinding that
        // carries both.
        if (arrayList2.size() != 1) {
            return new AmbiguousBinding(0, str, arrayList2, cls, 1, null);
        }
        BindingTarget annotation2 = ((Method) arrayList2.get(0)).getAnnotation(BindingTarget.class);
        String encryptedKey = annotation2.encryptedKey();
        // An empty encryptedKey yields BindingKey, type 3; otherwise LookupKey, type 2, keeps the
        // key.
        return encryptedKey.length() == 0 ? new BindingKey(0, str, cls, 1, null) : new LookupKey(0, str, encryptedKey, cls, 1, null);
    }

    public static final BindingSpec lookup(String str, Class cls) {
        return resolve(str, cls);
    }
}
