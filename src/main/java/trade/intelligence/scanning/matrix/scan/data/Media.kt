/*
 * Pairs a content Uri with a video flag and a Long date.
 */
package trade.intelligence.scanning.matrix.scan.data

import android.net.Uri

data class Media(
    val uri: Uri,
    val isVideo: Boolean,
    val date: Long
)
