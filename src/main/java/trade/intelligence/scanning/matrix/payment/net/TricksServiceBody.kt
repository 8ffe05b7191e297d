/*
 * Forwards upload progress for one file path to an optional ProgressListener. Each call first
 * writes a debug log line holding the path and both byte counts, but only when ApiRequestSender
 * reports debug mode.
 */
package trade.intelligence.scanning.matrix.payment.net

import android.util.Log
import app.core.sdk.base.net.api.ApiRequestSender
import app.core.sdk.base.net.api.ProgressListener
import app.mobile.core.main.util.ByteStrings

class TricksServiceBody(
    private val filePath: String,
    private val progressListener: ProgressListener?
) : (Long, Long) -> Unit {
    override fun invoke(total: Long, bytesRead: Long) {
        if (ApiRequestSender.isDebug()) Log.d(
            ByteStrings.decode(byteArrayOf(), byteArrayOf()),
            ByteStrings.decode(byteArrayOf(), byteArrayOf()) + filePath +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + total +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + bytesRead
        )
        // The counts arrive as (total, bytesRead) and are forwarded in that order after the path;
        // a null listener makes this a no-op.
        progressListener?.onProgress(filePath, total, bytesRead)
    }
}
