/*
 * Fetches the latest "PersonalDataSharecollect" document from the WCCS service once for each
 * ViewModel instance, starting the request from init. The result is exposed through
 * personalDocBean.
 */
package com.dordarex.whisperschina.home.profile.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentBean
import kotlinx.coroutines.launch

class AppSettingsViewModel(val wccsService: IWCCSService) :
    BaseViewModel() {
    /**
     * This stays unset until a request succeeds with non-null nested data. A failed or empty
     * result leaves it unchanged and exposes no error.
     */
    val personalDocBean = MutableLiveData<LatestDocumentBean>()

    init {
        queryPersonalInformation()
    }

    private fun queryPersonalInformation() {
        // viewModelScope cancels this request when the ViewModel is cleared. It runs on the main
        // dispatcher, so value can be assigned directly.
        viewModelScope.launch {
            val result = wccsService.getLatestDocuments(
                "PersonalDataSharecollect"
            )
            if(result.isSuccess){
                result.data?.data?.let {
                    personalDocBean.value = it
                }
            }

        }
    }

}
