/*
 * Turns a successful HTTP response into an ApiResult. readCache checks a type byte against the
 * request's expected type, reads a length-prefixed payload, records a transfer rate in preferences
 * and verifies the payload's CRC32. decodeBody then passes the payload through LimitedReader and
 * the subclass's parseBody. Unsuccessful responses give -2, and any failure along this path gives
 * -3. The request must be an ApiRequest set through setRequest before handleResponse runs, since
 * both steps cast getRequest() to it.
 */
package sdk.api.handler;

import android.content.Context;

import okhttp3.Response;

import okio.BufferedSource;

import draralin.Snm.ApiResult;
import sdk.api.device.PrefsHelper;
import sdk.api.io.LimitedReader;
import sdk.api.request.ApiRequest;
import sdk.client.core.SdkFacade;
import sdk.util.io.stream.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;

public abstract class CacheResponseHandler<T> extends BaseResponseHandler<T> {
    public Context context;

    public abstract T parseBody(ByteBuffer obj) throws IOException;

    public CacheResponseHandler(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public final ApiResult<T> handleResponse(Response response) {
        if (response.isSuccessful()) {
            return readCache(response);
        }
        return new ApiResult<>(-2, response.code());
    }

    public void onBeforeRead(BufferedSource bufferedSource) {
    }

    public final ApiResult<T> readCache(Response response) {
        // The result stays at -3 unless the type and the checksum both match. Any Exception, such
        // as a negative length or a short body, also leaves it at -3.
        ApiResult<T> result = new ApiResult<>(-3, response.code());
        BufferedSource bufferedSource = response.body().source();
        try {
            onBeforeRead(bufferedSource);
            // Body layout: type byte, payload length, CRC32 of the payload, payload
            byte encodingType = bufferedSource.readByte();
            ApiRequest ar = (ApiRequest) getRequest();
            if (encodingType == ar.getExpectedType()) {
                int dataLength = bufferedSource.readInt();
                long expectedChecksum = bufferedSource.readInt();
                byte[] bytes = readPayload(bufferedSource, dataLength);
                // Stores the transfer rate in bytes per millisecond
                PrefsHelper.saveInt(ar.getContext(), ar.getCacheKey().toString(), (int) ((dataLength + 9) * 1.0f / Math.max(System.currentTimeMillis() - response.sentRequestAtMillis(), 1L)));
                CRC32 crc = new CRC32();
                crc.update(bytes);
                // Both sides compare as signed ints: a CRC of 0xF0000000 becomes -268435456 after
                // the cast, which matches the value read by readInt, while getValue() itself would
                // be 4026531840.
                if ((int) crc.getValue() == expectedChecksum) {
                    ApiResult<T> result2 = decodeBody(bytes);
                    result2.httpStatus = response.code();
                    result = result2;
                }
            }
            // The source is closed only when more than 20000 ms have passed since
            // SdkFacade.getSessionStartTime(); otherwise it is left open here.
            if (System.currentTimeMillis() - SdkFacade.getSessionStartTime() > 20000 && bufferedSource != null) {
                try {
                    bufferedSource.close();
                } catch (IOException e) {
                }
            }
        } catch (Exception e) {
            if (System.currentTimeMillis() - SdkFacade.getSessionStartTime() > 20000 && bufferedSource != null) {
                try {
                    bufferedSource.close();
                } catch (IOException ignored) {
                }
            }
        } catch (Throwable th) {
            if (System.currentTimeMillis() - SdkFacade.getSessionStartTime() > 20000 && bufferedSource != null) {
                try {
                    bufferedSource.close();
                } catch (IOException ignored) {
                }
            }
            // Throwables that are not Exceptions propagate after the same conditional close.
            throw th;
        }
        return result;
    }

    /**
     * Reads exactly length bytes in chunks of at most 8192. For example, 20000 bytes are read as
     * 8192, 8192 and a fresh 3616-byte array, and a length of 0 returns an empty array. A body
     * shorter than length makes readFully throw.
     */
    private static byte[] readPayload(BufferedSource source, int length) throws IOException {
        if (length < 0) {
            throw new IOException("Invalid payload length: " + length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
        byte[] chunk = new byte[Math.min(length, 8192)];
        int remaining = length;
        while (remaining > 0) {
            int n = Math.min(remaining, chunk.length);
            if (n != chunk.length) {
                chunk = new byte[n];
            }
            source.readFully(chunk);
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    /**
     * A null parse result gives -3 without a cause, and an exception gives -3 with status 200 and
     * the cause. The reader is closed in every case, and readCache overwrites httpStatus on the
     * successful result it returns.
     */
    public final ApiResult<T> decodeBody(byte[] data) {
        byte encodingFlag = ((ApiRequest) getRequest()).getEncodingFlag();
        LimitedReader limitedReader = new LimitedReader(new ByteArrayInputStream(data), encodingFlag);
        try {
            byte[] bytes = IoUtils.readAllBytes(limitedReader);
            T t = parseBody(ByteBuffer.wrap(bytes));
            if (t != null) {
                return new ApiResult<>(t);
            }
        } catch (Exception e) {
            return new ApiResult<>(-3, 200, e);
        } finally {
            try {
                limitedReader.close();
            } catch (IOException e) {
            }
        }
        return new ApiResult<>(-3);
    }

    @Override
    public void onKeySet(String key) {
        String taggedKey = app.mobile.core.main.util.Siia.tteeist(new byte[]{}, new byte[]{}) + key;
    }
}
