/*
 * Holds a composite service and exposes a hotline request whose coroutine, launched in
 * viewModelScope, has an empty body. The call therefore has no visible effect, and the coroutine
 * is cancelled together with the view model.
 */
package com.dordarex.whisperschina.home.profile

import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.network.service.ICommonCompositeService
import com.dordarex.whisperschina.service.wccs.request.HotLineType

import kotlinx.coroutines.launch

class SupportViewModel(
    private val ccService: ICommonCompositeService,
) : BaseViewModel() {


    fun requestHotLine(type: HotLineType, fromClick: Boolean = false) {
        viewModelScope.launch {
        }
    }

}
