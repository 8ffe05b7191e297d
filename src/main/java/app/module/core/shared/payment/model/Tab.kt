package app.module.core.shared.payment.model

/** One banner page of the VIP purchase page: its picture and the picture of its caption (drawable ids). */
data class Tab(val image: Int, val desc: Int)
