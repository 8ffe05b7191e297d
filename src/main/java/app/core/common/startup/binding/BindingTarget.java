package app.core.common.startup.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a config method with the name it is bound under and, optionally, its encrypted key.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BindingTarget {

    String name();

    /**
     * Optional; a method bound by name alone leaves this at its default.
     */
    String encryptedKey() default "";
}
