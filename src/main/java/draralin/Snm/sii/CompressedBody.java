/*
 * Builds a binary POST body. buildBody supplies raw bytes, and compressBody deflates them and
 * passes the deflated output through XorOutputStream with getEncodingFlag. writeRequest frames the
 * result: an optional prefix, the message type byte, an optional zero flag byte, the payload
 * length and CRC32, an optional package/version header, optional extra bytes, then the payload.
 * When shouldWriteBody is true, cacheBody renders the whole frame once into memory. Later
 * writeRequest calls replay those bytes, and getBodyLength reports their size.
 */
package draralin.Snm.sii;

import android.content.Context;

import sdk.util.io.stream.IoUtils;
import core.net.HttpClient;
import draralin.Snm.TimedCallback;
import core.net.body.XorOutputStream;
import sdk.core.base.util.PackageInspector;

import okhttp3.MediaType;

import okio.BufferedSink;
import okio.Okio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import org.json.JSONException;
import org.zeus.ZeusRequestCancelledException;
import org.zeus.exception.ZeusRequestBuildFailException;

import app.mobile.core.main.util.ByteStrings;

public abstract class CompressedBody extends draralin.Snm.sii.BodyRequest {

    public final String path;
    public final Context context;

    public long bodyLength = -1;

    public CompressedBody(Context context, String path) {
       this.context = context;
        this.path = path;
    }

    /**
     * 获取消息类型
     */
    public abstract byte getMessageType();

    /**
     * 获取加密因子
     */
    public abstract byte getEncodingFlag();

    /**
     * 构建报文Body
     */
    public abstract byte[] buildBody() throws JSONException;

    /**
     * Hook method
     */
    @Override public void writeRequest(BufferedSink sink) {
        try {
            // Usually use cached body.
            if (!cachingBody && cachedBody != null) {
                cachedBody.writeTo(sink.outputStream());
                return;
            }

            byte[] postBody = compressBody();
            if (postBody == null) {
                throw new ZeusRequestBuildFailException(ByteStrings.decode(new byte[]{}, new byte[]{}));
            }

            CRC32 crc32 = new CRC32();
            crc32.update(postBody);
            // CRC32 returns an unsigned 32-bit value in a long; the int cast keeps the same four
            // bits for writeInt.
            int checksum = (int) crc32.getValue();

            writePrefix(sink);

            sink.writeByte(getMessageType());
            if (hasTypeFlag()) {
                sink.writeByte(0x00);
            }
            // Length and checksum cover only the compressed payload, not the prefix, header or
            // extra bytes, and okio writes both ints big-endian.
            sink.writeInt(postBody.length);
            sink.writeInt(checksum);

            if (hasAppHeader()) {
                writeAppHeader(sink);
            }

            writeExtra(sink);
            sink.write(postBody);
            // Counts the bytes still buffered in the sink before flush; this count and the media
            // type go to the retry hook.
            long requestBytes = sink.getBuffer().size();
            HttpClient callback = getCallback();
            if (callback != null) {
                TimedCallback timeoutHelper = callback.getRetryHook();
                if (timeoutHelper != null) {
                    timeoutHelper.onElapsed(this.resolveMediaType().toString(), requestBytes);
                }
            }
            sink.flush();
        } catch (Throwable thrown) {
            // Rethrowing unchanged keeps the exception's real type, which cacheBody inspects to
            // decide whether to swallow it.
            throw rethrow(thrown);
        }
    }

    /*开启缓存*/
    public ByteArrayOutputStream cachedBody;
    public boolean cachingBody;
    /**
     * Cancellations and non-IO exceptions propagate; any other IOException is swallowed, and the
     * partly written cache is kept with its size recorded as bodyLength.
     */
    @Override public void cacheBody() throws IOException {
        if (shouldWriteBody()) {
            cachingBody = true;
            cachedBody = new ByteArrayOutputStream();
            BufferedSink zipedBody = Okio.buffer(Okio.sink(cachedBody));
            try {
                writeRequest(zipedBody);
            } catch (Exception e) {
                // Break cache body when request is cancelled.
                if (!(e instanceof IOException) || e instanceof ZeusRequestCancelledException) {
                    throw e;
                }
            }
            cachingBody = false;
            this.bodyLength = cachedBody.size();
        }
    }

    public boolean shouldWriteBody() {
        return false;
    }

    public boolean hasAppHeader() {//添加附加消息
        return false;
    }

    public void writePrefix(BufferedSink sink) {

    }

    /**
     * 构建头
     */
    public final void writeAppHeader(BufferedSink sink) {
        // Writes two big-endian ints, the CRC32 of the package name's bytes in the default charset
        // and then the version code; an IOException skips the rest silently.
        try {
            CRC32 crc32 = new CRC32();
            crc32.update(getContext().getPackageName().getBytes());
            sink.writeInt((int) crc32.getValue());
            int buildNumber = PackageInspector.getVersionCode(getContext());
            sink.writeInt(buildNumber);
        } catch (IOException e) {
            //ignore catch
        }
    }

    public boolean hasTypeFlag() {
        return false;
    }

    public void writeExtra(BufferedSink sink) {
    }

    /**
     * 压缩包体
     */
    public final byte[] compressBody() throws JSONException {
        byte[] content = buildBody();
        byte flag = getEncodingFlag();
        // With nowrap set to true, the output is raw deflate data without the zlib header and
        // trailer, so a receiver must inflate with nowrap too.
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION, true);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DeflaterOutputStream dos = new DeflaterOutputStream(
                new XorOutputStream(bos, flag), deflater);
        byte[] bytes;
        try {
            dos.write(content);
            // finish writes the remaining compressed data before the bytes are read; any failure
            // returns null, which writeRequest reports as a build failure.
            dos.flush();
            dos.finish();
            bytes = bos.toByteArray();
        } catch (Exception e) {
            bytes = null;
            //ignore catch
        } finally {
            IoUtils.closeQuietly(dos);
            // A Deflater passed in explicitly is not ended by closing the stream, so end is needed
            // here to release its native memory.
            deflater.end();
        }
        return bytes;
    }

    @Override public MediaType createResponseBody() {
        return MediaType.get(ByteStrings.decode(new byte[]{}, new byte[]{}));
    }

    @Override public long getBodyLength() {
        return bodyLength;
    }

    @Override
    public String getPath() {
        return path;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 抛出异常而不声明受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
