/*
 * Forwards each read and skip to the wrapped stream and adds the value it returns to bytesRead;
 * the single-byte read adds one on every call.
 */
package app.core.sdk.base.net.api;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public  class CountingInputStream extends FilterInputStream {

    /**
     * The same stream FilterInputStream holds; the overrides read from it directly.
     */
    public InputStream source;
    public long bytesRead = 0;

    public CountingInputStream(InputStream source){
        super(source);
        this.source = source;
    }


    @Override
    public int read() throws IOException {
        int read = source.read();
        bytesRead++;

        return read;
    }

    @Override
    public int read(byte[] buffer) throws IOException {

        int read = source.read(buffer);
        bytesRead += read;

        return read;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = source.read(buffer, offset, length);
        bytesRead += read;

        return read;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long skip = source.skip(byteCount);
        bytesRead += skip;
        return skip;
    }
}
