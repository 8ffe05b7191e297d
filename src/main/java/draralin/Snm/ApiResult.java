/*
 * Holds a call's outcome: handler data, or a result code with HTTP status and optional cause;
 * fields left unset keep status 200 and code 0.
 */
package draralin.Snm;

public class ApiResult<T> {
    public T data;
    public int httpStatus = 200;
    public int code = 0;
    public Throwable error;

    @Override
    public String toString() {
        return "";
    }

    public ApiResult(T data) {
        this.data = data;
    }

    public ApiResult(int code) {
        this.code = code;
    }

    public ApiResult(int code, int httpStatus) {
        this(code, httpStatus, null);
    }

    public ApiResult(int code, int httpStatus, Throwable error) {
        this.code = code;
        this.httpStatus = httpStatus;
        this.error = error;
    }
}
