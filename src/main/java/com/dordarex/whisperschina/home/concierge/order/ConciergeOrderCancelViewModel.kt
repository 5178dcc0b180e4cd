/*
 * Runs the cancel call on viewModelScope and passes the resulting Resource to the caller's
 * listener, whether it succeeded or failed.
 */
package com.dordarex.whisperschina.home.concierge.order

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.service.IConciergeService
import kotlinx.coroutines.launch

class ConciergeOrderCancelViewModel(val service: IConciergeService) : BaseViewModel() {
    fun cancelOrderRequest(note: String, orderId: String, listener: (Resource<Any>) -> Unit){
        viewModelScope.launch {
            // The order id comes first here, then the note.
            val resource = service.cancelOrder(orderId, note)
            listener.invoke(resource)
        }

    }
}
