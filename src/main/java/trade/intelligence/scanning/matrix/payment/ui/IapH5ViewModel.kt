/*
 * Loads VIP orders and submits refund requests through VipRepo, running each repository call on
 * Dispatchers.IO inside viewModelScope and publishing the results through LiveData that the
 * getters expose. A null repository result or any exception leaves the published values as they
 * were.
 */
package trade.intelligence.scanning.matrix.payment.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import trade.intelligence.scanning.matrix.payment.api.VipOrder
import trade.intelligence.scanning.matrix.payment.api.VipRepo

internal class IapH5ViewModel : ViewModel() {

    private val orders = MutableLiveData<List<VipOrder>>()
    private val refundResult = MutableLiveData<Boolean>()
    private var page = 1

    fun getOrders(): MutableLiveData<List<VipOrder>> = orders

    fun getRefundResult(): MutableLiveData<Boolean> = refundResult

    fun getPage(): Int = page

    fun refundOrder(
        vipOrder: VipOrder,
        userName: String,
        phone: String,
        appName: String,
        refundReason: Int,
        suggest: String
    ) {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    VipRepo.refundOrder(
                        vipOrder, userName, phone,
                        appName, refundReason, suggest
                    )
                }
                if (result == null) return@launch
                // setValue is valid here because withContext has returned to viewModelScope's main
                // dispatcher before this line runs.
                refundResult.setValue(result.isSuccess())
            } catch (e: Exception) {
                // failures leave the current state unchanged
            }
        }
    }

    fun getOrderList(page: Int) {
        // The page is recorded before the request, so getPage reports the last page asked for even
        // when that load fails.
        this.page = page
        viewModelScope.launch {
            try {
                // Each call fetches 30 items and replaces the published list instead of appending
                // to it.
                val result = withContext(Dispatchers.IO) { VipRepo.getOrderList(page, 30) }
                if (result == null) return@launch
                orders.setValue(result.getItems())
            } catch (e: Exception) {
                // failures leave the current state unchanged
            }
        }
    }
}
