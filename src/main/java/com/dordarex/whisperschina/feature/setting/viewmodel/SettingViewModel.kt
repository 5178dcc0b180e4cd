/*
 * Loads the ICP record and the latest documents in viewModelScope and publishes each on its own
 * LiveData for the settings screen. Each query sets its LiveData only when the result succeeds and
 * both nested data levels are non-null; otherwise the previous value stays.
 */
package com.dordarex.whisperschina.feature.setting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.feature.setting.bean.ICPBean
import com.dordarex.whisperschina.feature.setting.service.ISettingService
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentBean

import kotlinx.coroutines.launch

/**
 * Description： 设置信息VM
 */
class SettingViewModel(val service: ISettingService,
                       val wccsService: IWCCSService) : BaseViewModel() {

    /**
     * ICP备案信息
     */
    private val _icpBean = MutableLiveData<ICPBean>()
    val icpBean: LiveData<ICPBean> = _icpBean

    val personalDocBean = MutableLiveData<LatestDocumentBean>()

    fun queryICPNumber() {
        viewModelScope.launch {
            val result = service.queryICPNumber()
            if (result.isSuccess()) {
                result.data?.run {
                    // Returns from run, not from the coroutine, when the inner data is null, so
                    // nothing is posted.
                    val icpBean : ICPBean = this.data ?: return@run
                    _icpBean.value = icpBean

                }
            }
        }
    }

    fun queryPersonalInformation() {
        viewModelScope.launch {
            val result = wccsService.getLatestDocuments()
            if (result.isSuccess()) {
                result.data?.run {
                    // Same two-level unwrapping as queryICPNumber; setting value directly works
                    // because viewModelScope runs on the main thread.
                    val icpBean : LatestDocumentBean = this.data ?: return@run
                    personalDocBean.value = icpBean

                }
            }
        }
    }


}
