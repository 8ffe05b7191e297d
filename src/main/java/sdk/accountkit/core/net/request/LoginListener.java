/*
 * Receives a request's start, success value, error code and message, and finish.
 */
package sdk.accountkit.core.net.request;

public interface LoginListener<T> {

    void onStart();
    void onSuccess(T t);
    void onError(int code, String message);
    void onFinish();

}
