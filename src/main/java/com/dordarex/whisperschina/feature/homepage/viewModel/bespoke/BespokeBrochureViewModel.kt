/*
 * Loads the brochure list for one brochure type from the home-page service and exposes it with a
 * load status and a loading flag. Each queryBrochureList call clears the list, fetches, and sets
 * viewStatus to SUCCESS, EMPTY or ERROR before clearing loading.
 */
package com.dordarex.whisperschina.feature.homepage.viewModel.bespoke

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.feature.homepage.bean.BespokeBrochureBean
import com.dordarex.whisperschina.feature.homepage.service.IRRHomePageService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BespokeBrochureViewModel(
    val brochureType: String,
    private val service: IRRHomePageService
) :
    BaseViewModel() {

    companion object {
        //年度书籍
        const val YEAR_BOOK_TYPE: String = "YEAR_BOOK"
        //专属定制
        const val COMMISSIONED_TYPE: String = "BESPOKE_COMMISSIONED"
    }

    fun isCommissionType(): Boolean {
        return COMMISSIONED_TYPE == brochureType
    }

    var exception: Exception? = null
    private val _viewStatus = MutableStateFlow(ViewLoadStatus.IDLE)
    val viewStatus = _viewStatus.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    /**
     * Brochure list.
     */
    var brochureList = emptyList<BespokeBrochureBean>()


    /**
     * Pass retry as true to also show an error toast when the request fails. A successful but
     * empty result never shows a toast.
     */
    fun queryBrochureList(retry:Boolean = false) {
        viewModelScope.launch {
            _loading.value = true
            // Cleared first so that anything reading brochureList during loading does not see the
            // previous call's data.
            brochureList = emptyList()
            val result = service.queryBespokeBrochureList(brochureType)
            exception = result.exception
            if (result.isSuccess && result.data?.data?.isNotEmpty() == true) {
                brochureList = result.data!!.data!!
                _viewStatus.value = ViewLoadStatus.SUCCESS
            } else {
                // A successful call with null or empty data counts as EMPTY, and a failed one as
                // ERROR.
                _viewStatus.value =
                    if(result.isSuccess) ViewLoadStatus.EMPTY else ViewLoadStatus.ERROR
                if(retry && !result.isSuccess) {
                    sendUiAction(GlobalUiAction.ShowErrorToast(result.errorMsg))
                }
            }
            _loading.value = false
        }
    }
}
