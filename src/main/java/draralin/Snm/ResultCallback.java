/*
 * Receives an asynchronous call's outcome through onSuccess or onError.
 */
package draralin.Snm;

public interface ResultCallback<T> {
    void onSuccess(ApiResult<T> result);

    void onError(Exception exception);
}
