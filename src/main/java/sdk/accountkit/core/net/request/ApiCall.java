/*
 * Request that can be run, or turned back into its builder.
 */
package sdk.accountkit.core.net.request;

public interface ApiCall<T> {

    void execute();
    RequestBuilder<T> toBuilder();

}
