/*
 * Parcelable record of one purchasable item with ids, string prices, a day count, a trial flag,
 * display flags, images and nullable extras.
 */
package trade.intelligence.scanning.matrix.payment.api

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Only isTrial and unitSuffix have defaults, so every other field must be passed to construct it.
 */
@Keep
@Parcelize
data class VipGoods(
    val equityId: String,
    val goodsId: String,
    val goodsName: String,
    val price: String,
    val oriPrice: String,
    val disPrice: String,
    val days: Int,
    val isTrial: Int = 0,
    val flags: List<String>,
    val images: List<String>,
    val extra: GoodsExtra?,
    val unitSuffix: String? = "",
    val everyPrice: String?,
    val tag: String?,
    val equityDurationType: Int
) : Parcelable
