package sdk.api.handler;

import idSaea.cit;

import draralin.Snm.ApiResult;
import draralin.Snm.sii.Request;

public interface ResponseHandler<T> {
    ApiResult<T> handleResponse(cit response);

    void setRequest(Request request);
}
