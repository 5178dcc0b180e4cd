package com.dordarex.whisperschina.feature.homepage.viewModel.bespoke

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.feature.homepage.bean.BespokeSectionBean
import com.dordarex.whisperschina.feature.homepage.service.IRRHomePageService
import com.dordarex.whisperschina.feature.homepage.viewModel.LoadStatusError
import com.dordarex.whisperschina.feature.homepage.viewModel.LoadStatusLoading
import com.dordarex.whisperschina.feature.homepage.viewModel.LoadStatusSuccess
import kotlinx.coroutines.launch

class BespokeViewModel(
    private val service: IRRHomePageService
) :
    BaseSectionViewModel<BespokeSectionBean>() {

    // Loads only when nothing is shown yet, unless a pull-down refresh forces it
    fun requestData(pullDown: Boolean) {
        // A null list counts as empty, so the first request always loads.
        if (this.sections.value?.isNotEmpty() != true || pullDown) {
            // The flag is true only when no sections are shown yet. Set at once, as the success
            // below is, so a quick answer is never followed by a late loading.
            loadStatus.value = LoadStatusLoading(sections.value?.isNotEmpty() != true)
            viewModelScope.launch {
                service.queryBespokeHomePage().also {
                    if (!it.isSuccess) {
                        loadStatus.postValue(
                            LoadStatusError(
                                sections.value?.isNotEmpty() != true,
                                it.exception
                            )
                        )
                    } else {
                        val data = it.data?.data?.sectionList
                        if (data.isNullOrEmpty()) {
                            // An empty or missing list is reported as an error flagged as if
                            // nothing were shown, even when older sections are still displayed.
                            loadStatus.postValue(LoadStatusError(true, it.exception))
                        } else {
                            // Sections are set before the success status, so observers of the
                            // status already see the new list.
                            sections.value = data
                            loadStatus.value = LoadStatusSuccess
                            // pullDown lets the UI tell a refresh apart from a first load.
                            sendUiAction(BaseSectionAction.LoadDataSuccess(pullDown))
                        }
                    }
                }
            }
        }
    }
}
