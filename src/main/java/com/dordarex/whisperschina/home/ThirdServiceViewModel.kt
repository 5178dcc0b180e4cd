/*
 * Fetches the concierge authentication status from IWCCSService in viewModelScope and caches it in
 * ConciergeAuthStore, then reports the outcome through optional callbacks.
 */
package com.dordarex.whisperschina.home

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.store.ConciergeAuthStore
import kotlinx.coroutines.launch

class ThirdServiceViewModel(private val checkAccountService: IWCCSService) : BaseViewModel() {
    /**
     * Get the concierge authentication status and store it on success.
     */
    fun getAuthStatus(success: (() -> Unit)? = null, fail: (() -> Unit)? = null) {
        viewModelScope.launch {
            val data = checkAccountService.getAuthStatus()
            // The store is written before success runs, and the stored value may be null. A result
            // that is neither success nor error invokes neither callback.
            if (data.isSuccess) {
                ConciergeAuthStore.conciergeAuthStatus = data.data?.data
                success?.invoke()
            } else if (data.isError) {
                fail?.invoke()
            }
        }
    }
}
