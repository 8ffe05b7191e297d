/*
 * Two-way conversion: transform maps T values, reverse maps E values.
 */
package sdk.accountkit.core.net.request;

public interface Transformer<E, T> {

    T transform(T arg);
    E reverse(E arg);

}
