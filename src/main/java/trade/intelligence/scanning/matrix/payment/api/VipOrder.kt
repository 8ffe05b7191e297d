/*
 * Holds one VIP purchase order (user, order, status, pay and validity times, goods, channel and
 * price) as an immutable value, with equality and hashing from the data class and a hand-written
 * string form.
 */
package trade.intelligence.scanning.matrix.payment.api

import androidx.annotation.Keep
import app.mobile.core.main.util.ByteStrings

@Keep
data class VipOrder(
    val userId: String,
    val orderId: String,
    val orderStatus: Int,
    val payTime: Long,
    val startTime: Long,
    val endTime: Long,
    val goodsName: String,
    val channelId: String,
    val price: String
) {
    // Field labels are kept encoded and decoded at runtime
    override fun toString(): String {
        // Replaces the generated toString by joining one ByteStrings.decode result before each
        // field value, in declaration order, and ending the text with a literal closing
        // parenthesis.
        return ByteStrings.decode(byteArrayOf(), byteArrayOf()) + userId +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + orderId +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + orderStatus +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + payTime +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + startTime +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + endTime +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + goodsName +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + channelId +
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) + price +
                ")"
    }
}
