package sdk.account.core.net.api;

/**
 * A request to the account server: built through its builder, then sent.
 */
public interface Request<T> {

    /**
     * Sends the request with the settings made on builder().
     */
    void execute();

    RequestBuilder<T> builder();
}
