package app.scanner.core.common.vip.store

import com.tencent.mmkv.MMKV

/** The end of the trial cycle's deduction that DefaultPaymentService.loadPayDateTime fetched last. */
object PayDateStore {

    fun setEndTime(time: Long) {
        MMKV.mmkvWithID("pay_date").putLong("end_time", time)
    }

    /**
     * Returns 0 when no end time has been stored.
     */
    fun getEndTime(): Long = MMKV.mmkvWithID("pay_date").getLong("end_time", 0L)
}
