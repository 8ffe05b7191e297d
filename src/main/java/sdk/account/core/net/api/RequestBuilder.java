package sdk.account.core.net.api;

import sdk.accountkit.core.net.request.Fetcher;
import sdk.accountkit.core.net.request.LoginListener;
import sdk.accountkit.core.net.request.Transformer;

/**
 * Sets up a request: its url, its method code (17 POST, 34 GET), its body, the listener, the parser of the answer
 * and the transformers that see the request and its response.
 */
public interface RequestBuilder<T> {

    /**
     * The setters return the builder, so calls can chain before build().
     */
    RequestBuilder setUrl(String url);

    RequestBuilder setCode(int code);

    RequestBuilder setResultObject(Object result);

    RequestBuilder setListener(LoginListener listener);

    RequestBuilder setFetcher(Fetcher fetcher);

    /**
     * Unlike the set methods, each call adds one more transformer.
     */
    RequestBuilder addTransformer(Transformer transformer);

    Request build();
}
