/*
 * Throws IllegalArgumentException with the given message when the argument is null.
 */
package app.core.sdk.base.net.api;

public class Preconditions {
    public static void requireNotNull(Object o, String msg){
        if(o == null)
            throw new IllegalArgumentException(msg);
    }
}
