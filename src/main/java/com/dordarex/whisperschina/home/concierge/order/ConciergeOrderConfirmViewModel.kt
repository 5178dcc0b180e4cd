/*
 * Holds the state of a concierge order confirmation screen and sends the order. fetchRights stores
 * the first available right in rightBean, and confirmAddOrder does nothing until that is set.
 * mergeNote builds note from the contact-time fields and message, so it must run before confirming
 * or the request carries an empty note. Outcomes reach the view as ConciergeOrderUIAction values
 * or listener callbacks, and recommendations are posted to the recommends LiveData.
 */
package com.dordarex.whisperschina.home.concierge.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.countly.ConciergeEvent
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.extensions.minuteToTimeFormat
import com.dordarex.whisperschina.model.bean.ConciergeAddOrderBean
import com.dordarex.whisperschina.model.bean.ConciergeOrderRightBean
import com.dordarex.whisperschina.model.bean.ContentH5DetailBean
import com.dordarex.whisperschina.model.bean.ProductConfigBean
import com.dordarex.whisperschina.network.request.ConciergeListRequest
import com.dordarex.whisperschina.network.request.ConciergeOrderAddRequest
import com.dordarex.whisperschina.network.request.ConciergeOrderRightRequest
import com.dordarex.whisperschina.network.request.ConciergeSpecialOrderAddRequest
import com.dordarex.whisperschina.network.request.result.ConciergeContentList
import com.dordarex.whisperschina.network.request.result.ConciergeContentResult
import com.dordarex.whisperschina.network.service.IConciergeService
import kotlinx.coroutines.launch
import com.google.gson.Gson

class ConciergeOrderConfirmViewModel(val service: IConciergeService) : BaseViewModel(){
    /**
     * Supplies contentId, backgroundImage and productId to the requests, is left out of
     * recommends, and must be set for the confirm event to be recorded.
     */
    var catContentBean: ContentH5DetailBean? = null
    /**
     * Filled by fetchRights. While it is null, both confirm paths return without a UI action or
     * event.
     */
    var rightBean: ConciergeOrderRightBean? = null
    /**
     * Free text that mergeNote appends to note. The analytics flag reads this raw value, not note.
     */
    var message: String = ""
    /**
     * When true, mergeNote ignores startMinute and endMinute.
     */
    var isAnyTime: Boolean = true
    var recommends: MutableLiveData<List<ConciergeContentList>?> = MutableLiveData()
    /**
     * Minute values formatted by minuteToTimeFormat. An endMinute below startMinute is labelled as
     * the next day.
     */
    var startMinute: Int = 0
    var endMinute: Int = 0
    /**
     * Stays null until mergeNote runs, and is then sent as an empty string.
     */
    var note: String? = null
    /**
     * Sent as JSON only with special orders. Analytics records whether it holds a "note" key.
     */
    var spData: Map<String, Any>? = null

    fun confirmAddDefaultOrder(viewName: String, tabName: String) {
        viewModelScope.launch {
            // A null rightBean makes the whole coroutine a no-op.
            rightBean?.let {
                val noteStr = note ?: ""
                // Missing content falls back to id 0L, and the rightId falls back to an empty
                // string.
                val contentId = catContentBean?.contentId ?: 0L
                val rightId = it.rightId ?: ""
                val backgroundImage = catContentBean?.backgroundImage
                val request = ConciergeOrderAddRequest(
                    contentId = contentId,
                    rightId = rightId,
                    note = noteStr,
                    imageUrl = backgroundImage,
                )
                val result = getResource { service.addOrder(request) }
                // A result that is none of success, no-network or error sends no UI action, but
                // the event below is still recorded.
                if (result.isSuccess()) {
                    // A missing or differently typed payload gives a null orderId while still
                    // reporting success.
                    val orderId = (result.data?.data as? ConciergeAddOrderBean)?.orderId
                    sendUiAction(ConciergeOrderUIAction.confirmAddOrderSuccess(true, orderId))
                } else if (result.isNoNetWorkError()) {
                    sendUiAction(ConciergeOrderUIAction.showNoNetworkToast(result.errorMsg))
                } else if (result.isError()) {
                    sendUiAction(ConciergeOrderUIAction.confirmAddOrderSuccess(false))
                }

                // Recorded for every outcome, after the UI action, but only when catContentBean is
                // set. The note flag here checks the raw message.
                catContentBean?.let {
                    ConciergeEvent.RequestConfirmEvent(
                        viewName,
                        tabName,
                        result.errorCode().toString(),
                        result.eventType(),
                        it,
                        !isAnyTime,
                        message.isNotEmpty(),
                        spData?.containsKey("note") ?: false
                    ).record()
                }
            }
        }
    }

    fun confirmAddOrder(viewName: String, tabName: String) {
        // A null or false specialOrder takes the default path.
        if (rightBean?.specialOrder == true) {
            confirmAddSpecialOrder(viewName, tabName)
        } else {
            confirmAddDefaultOrder(viewName, tabName)
        }
    }

    fun confirmAddSpecialOrder(viewName: String, tabName: String) {
        viewModelScope.launch {
            rightBean?.let {
                val noteStr = note ?: ""
                val contentId = catContentBean?.contentId ?: 0L
                val rightId = it.rightId ?: ""
                val backgroundImage = catContentBean?.backgroundImage
                // Gson turns a null map into the JSON literal null rather than an empty string.
                val spDataStr = Gson().toJson(spData) ?: ""
                val request = ConciergeSpecialOrderAddRequest(
                    contentId = contentId,
                    rightId = rightId,
                    note = noteStr,
                    imageUrl = backgroundImage,
                    spData = spDataStr
                )
                val result = getResource { service.addSpecialOrder(request) }
                if (result.isSuccess()) {
                    val orderId = (result.data?.data as? ConciergeAddOrderBean)?.orderId
                    sendUiAction(ConciergeOrderUIAction.confirmAddOrderSuccess(true, orderId))
                } else if (result.isNoNetWorkError()) {
                    sendUiAction(ConciergeOrderUIAction.showNoNetworkToast(result.errorMsg))
                } else if (result.isError()) {
                    sendUiAction(ConciergeOrderUIAction.confirmAddOrderSuccess(false))
                }

                catContentBean?.let {
                    // The note flag here checks the raw message, as in the default order.
                    ConciergeEvent.RequestConfirmEvent(
                        viewName,
                        tabName,
                        result.errorCode().toString(),
                        result.eventType(),
                        it,
                        !isAnyTime,
                        message.isNotEmpty(),
                        spData?.containsKey("note") ?: false
                    ).record()
                }
            }
        }
    }

    /**
     * 请求推荐内容列表
     */
    fun fetchRecommends() {
        viewModelScope.launch {
            // Only the first three items that survive the filter are kept.
            val request = ConciergeListRequest(0, null, 10)
            val result = getResource { service.getContentList(request, false) }
            if (result.isSuccess()) {
                val contentList = (result.data?.data as? ConciergeContentResult)?.contentList
                // Drops the content being ordered, then keeps up to three. For example, 10 items
                // with one matching gives 9, and 3 are posted. With no catContentBean, items whose
                // contentId is null are dropped instead.
                val nonNullResult = contentList?.filterNot { it.contentId == catContentBean?.contentId }
                    ?.take(3)
                // postValue is used because the value is set from the coroutine rather than
                // directly on the main thread.
                recommends.postValue(nonNullResult)
            } else {
                // Failure and a missing content list both post null, so observers cannot tell them
                // apart.
                recommends.postValue(null)
            }
        }
    }

    //查询可用权益
    fun fetchRights(listener: (ConciergeOrderRightBean?, Exception?) -> Unit) {
        viewModelScope.launch {
            // With no content loaded, the rights are queried with an empty productId.
            val productId = catContentBean?.productId ?: ""
            val request = ConciergeOrderRightRequest(productId)
            val result = getResource { service.fetchOrderRights(request) }
            if (result.isSuccess()) {
                val list = result.data?.data as? List<ConciergeOrderRightBean>
                try {
                    // first() throws on an empty list, so rightBean keeps its old value and the
                    // catch reports nulls. A null list sets rightBean to null.
                    rightBean = list?.first()
                    listener(rightBean, null)
                } catch (e: Exception) {
                    // This also catches exceptions thrown by the listener itself, which is then
                    // called a second time with nulls.
                    listener(null, null)
                }
            } else if (result.isError()) {
                // A result that is neither success nor error never calls the listener.
                listener(null, result.exception)
            }
        }
    }

    /**
     * 获取订单备注
     */
    fun mergeNote() {
        // Example: with start 1320 and end 60, 60 < 1320, so the tomorrow label goes before the
        // end time. Equal values get no label.
        val endTimePref = if (endMinute < startMinute) {
            BaseApplication.get().getString(R.string.time_range_picker_tomorrow) + ' '
        } else ""
        // This local shadows the field, which is assigned only at the end.
        var note = BaseApplication.get().getString(R.string.concierge_order_convenience_contact_time)

        if (isAnyTime) {
            note += (BaseApplication.get().resources.getString(R.string.concierge_leave_message_time_anytime) + "。")
        } else {
            // The range reads as start, a dash, the optional tomorrow prefix, then end, followed
            // by a full-width period.
            note += (startMinute.minuteToTimeFormat() + " - " + endTimePref + endMinute.minuteToTimeFormat() + "。")
        }
        if (message.isNotEmpty()) {
            // The message follows the time part, ending with its own full-width period.
            note += (message + "。")
        }
        this.note =  note
    }

    /**
     * 获取产品配置
     */
    fun queryProductConfig(rightType: String, listener: (ArrayList<String>?, Exception?) -> Unit) {
        viewModelScope.launch {
            val result = getResource { service.queryProductConfig(rightType) }
            if (result.isSuccess()) {
                val list = result.data?.data as? ProductConfigBean
                try {
                    // As in fetchRights, the catch also covers a throwing listener, which then
                    // gets a second call with nulls.
                    listener(list?.configuration, null)
                } catch (e: Exception) {
                    listener(null, null)
                }
            } else {
                // Unlike fetchRights, every non-success outcome reports here, with the result's
                // exception.
                listener(null, result.exception)
            }
        }

    }

    sealed class ConciergeOrderUIAction : UiAction {
        /**
         * A failure carries no orderId. A success may still carry null when the payload lacked
         * one.
         */
        data class confirmAddOrderSuccess(val result: Boolean, val orderId: String? = null) : ConciergeOrderUIAction()

        data class showNoNetworkToast(val string: String) : ConciergeOrderUIAction()
    }
}
