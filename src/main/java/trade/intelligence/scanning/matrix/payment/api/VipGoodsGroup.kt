/*
 * Parcelable group of VipGoods under one equity id and name, so the whole goods list travels in
 * one parcel.
 */
package trade.intelligence.scanning.matrix.payment.api

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class VipGoodsGroup(val equityId: String, val equityName: String, val goods: List<VipGoods>) :
    Parcelable
