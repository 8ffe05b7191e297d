/*
 * Immutable, parcelable record of a deduction time window with its sign status, a timestamp and a
 * signature.
 */
package trade.intelligence.scanning.matrix.payment.api

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class TryCyclePayDate(
    val deductTime: Long,
    val startDeductTime: Long,
    val endDeductTime: Long,
    val signStatus: Int,
    val timestamp: Long,
    val signature: String
) : Parcelable
