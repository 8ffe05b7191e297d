/*
 * Keep-annotated data event carrying a position; its toString ends with the position and a closing
 * parenthesis.
 */
package trade.intelligence.scanning.matrix.base.event

import androidx.annotation.Keep

import app.mobile.core.main.util.ByteStrings

@Keep
data class FunctionJumpEvent(
    val position: Int
){
    override fun toString(): String {
        return "${ByteStrings.decode(byteArrayOf(), byteArrayOf())}$position)"
    }
}
