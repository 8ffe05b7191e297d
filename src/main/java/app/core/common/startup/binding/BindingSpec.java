/*
 * Common contract for resolution outcomes: a numeric type code and a readable description.
 */
package app.core.common.startup.binding;

public interface BindingSpec {

    int getType();

    String describe();
}
