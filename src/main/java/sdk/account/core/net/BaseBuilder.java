/*
 * Holds what a request needs when it runs: the target URL, a numeric method code, an optional
 * body, a listener, an optional fetcher that turns body text into a result, and response
 * transformers.
 */
package sdk.account.core.net;

import sdk.accountkit.core.net.request.Fetcher;
import sdk.accountkit.core.net.request.LoginListener;
import sdk.account.core.net.api.Request;
import sdk.account.core.net.api.RequestBuilder;
import sdk.accountkit.core.net.request.Transformer;

import java.util.List;

/**
 * 构造者基类
 */
public abstract class BaseBuilder<T> implements RequestBuilder<T> {
    public Request request;
    public String url;
    public List<Transformer> transformers;
    public LoginListener callback;
    public int code;
    public Fetcher fetcher;
    public T result;

    public BaseBuilder(Request request) {
        this.request = request;
    }
}
