/*
 * Holds the request a handler answers and, when it is set, passes the request's name to the
 * onKeySet hook, which does nothing here.
 */
package sdk.api.handler;

import draralin.Snm.sii.Request;

public abstract class BaseResponseHandler<T> implements ResponseHandler<T> {
    public Request request;

    public void onKeySet(String key) {
    }

    public final Request getRequest() {
        return this.request;
    }

    @Override
    public final void setRequest(Request request) {
        this.request = request;
        onKeySet(request.getName());
    }
}
