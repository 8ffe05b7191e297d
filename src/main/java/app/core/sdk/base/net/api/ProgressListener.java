/*
 * Callback reporting how many bytes of a named file have been transferred out of the total.
 */
package app.core.sdk.base.net.api;

public interface ProgressListener {

    void onProgress(String fileName, long bytesReaded, long totalBytes);
}
