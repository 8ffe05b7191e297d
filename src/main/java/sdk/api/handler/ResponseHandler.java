/*
 * Contract for turning an OkHttp Response into an ApiResult for a request that is set beforehand.
 */
package sdk.api.handler;

import okhttp3.Response;

import draralin.Snm.ApiResult;
import draralin.Snm.sii.Request;

public interface ResponseHandler<T> {
    ApiResult<T> handleResponse(Response response);

    void setRequest(Request request);
}
