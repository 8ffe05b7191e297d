/*
 * Keep-annotated data event carrying the paid flag; its toString ends with that flag and a closing
 * parenthesis.
 */
package trade.intelligence.scanning.matrix.base.event

import androidx.annotation.Keep

import app.mobile.core.main.util.ByteStrings

@Keep
data class VipStateChangeEvent(
    val isPaid: Boolean
){
    override fun toString(): String {
        return "${ByteStrings.decode(byteArrayOf(), byteArrayOf())}$isPaid)"
    }
}
