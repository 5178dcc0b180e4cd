/*
 * Loads the terms documents that connected devices need signed, tracks which of them the user has
 * ticked, and submits acceptance of all of them. requiredAccept fills the document groups, or
 * empties them when the T&C switch is off, and each refill clears the selection. onDocumentChecked
 * updates the selection. After every change to groups or selection, canAccept is recomputed from
 * both. acceptTC reads the current groups, and results reach the UI through okButtonStatus and
 * TCAction events.
 */
package com.dordarex.whisperschina.home.garage.tc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.common.GlobalValues
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.home.garage.GarageFeatureManager
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentBean
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentWithFeatureName
import com.dordarex.whisperschina.service.wccs.model.LegalDocAccept
import com.dordarex.whisperschina.service.wccs.model.toLatestDocumentWithFeatureNames
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * T&C
 */
open class ConnectedTCViewModel(
    private val wccsService: IWCCSService,
    private val isTCEnabled: () -> Boolean = { GarageFeatureManager.isTCEnabled },
) : BaseViewModel() {

    // 对应列表中的所有文档（分组后的文档）
    private val _requiredAcceptGroups = MutableLiveData<ArrayList<LatestDocumentWithFeatureName>>(arrayListOf())
    val requiredAcceptGroups: LiveData<ArrayList<LatestDocumentWithFeatureName>> = _requiredAcceptGroups

    // 记录用户点击勾选的文档
    private val _selectedFeatureNames = MutableLiveData<Set<String>>(emptySet())
    val selectedFeatureNames: LiveData<Set<String>> = _selectedFeatureNames

    // canAccept 由 ViewModel 统一计算
    private val _canAccept = MutableLiveData(false)
    val canAccept: LiveData<Boolean> = _canAccept

    // Success is also set when T&C is disabled and by updateGroups, while Error is set only when
    // the document fetch fails.
    enum class OKButtonStatus {
        Loading,
        Error,
        Success
    }

    private val _okButtonStatus: MutableLiveData<OKButtonStatus> = MutableLiveData()

    val okButtonStatus: LiveData<OKButtonStatus> = _okButtonStatus

    sealed class TCAction : UiAction {
        data class RequiredAcceptTCSuccess(val groups: ArrayList<LatestDocumentWithFeatureName> = arrayListOf()) : TCAction()
        object TCAcceptSuccess : TCAction()
        data class TCAcceptError(val resource: Resource<*>) : TCAction()
    }

    /**
     * 统一更新 canAccept 状态，所有必需文档都被勾选时才可接受
     * 这里强制使用 requiredAcceptGroups 中的 featureName 集合
     */
    private fun updateCanAcceptState() {
        // Feature names go into a set, so duplicate groups count once; with groups A and B,
        // selection {A} gives false and {A, B, C} gives true, while no groups always gives false.
        val requiredFeatures = _requiredAcceptGroups.value.orEmpty().map { it.featureName }.toSet()
        val selectedSet = _selectedFeatureNames.value.orEmpty()

        // 确保所有 requiredFeatures 都必须在 selectedFeatureNames 中才能签署
        _canAccept.value = requiredFeatures.isNotEmpty() && selectedSet.containsAll(requiredFeatures)
    }

    /**
     * 接受 T&C
     */
    fun acceptTC() {
        viewModelScope.launch {
            // Every loaded group is signed, whatever is in the selection; canAccept is not read
            // here.
            val groups = _requiredAcceptGroups.value.orEmpty()
            val acceptedList = groups.map {
                // 直接使用 LatestDocumentWithFeatureName 的 documentVersion 和 featureName 进行签署逻辑
                LegalDocAccept(it.latestDocumentBean.documentVersion, it.featureName)
            }

            // 使用 acceptedList 来进行签署
            if (acceptedList.isEmpty()) return@launch

            // If the result is neither success nor error, no action is sent.
            val res = wccsService.multiAccept(acceptedList)
            if (res.isSuccess()) {
                sendUiAction(TCAction.TCAcceptSuccess)
            } else if (res.isError()) {
                sendUiAction(TCAction.TCAcceptError(res))
            }
        }
    }

    /**
     * 用于 UI 更新文档勾选状态
     */
    fun onDocumentChecked(featureName: String, checked: Boolean) {
        // A fresh set is assigned rather than mutating the old one, so observers receive a new
        // value.
        val currentSet = _selectedFeatureNames.value.orEmpty().toMutableSet()
        if (checked) currentSet.add(featureName) else currentSet.remove(featureName)
        _selectedFeatureNames.value = currentSet

        updateCanAcceptState()
    }

    fun requiredAccept() {
        viewModelScope.launch {
            // T&C 开关优先判定
            if (!isTCEnabled.invoke()) {
                _okButtonStatus.value = OKButtonStatus.Success
                _requiredAcceptGroups.value = arrayListOf()
                _selectedFeatureNames.value = emptySet()
                _canAccept.value = false
                sendUiAction(TCAction.RequiredAcceptTCSuccess(arrayListOf()))
                return@launch
            }

            _okButtonStatus.value = OKButtonStatus.Loading

            //设备数据列表
            val sn2Models = GlobalValues.ConnectedTC.CONNECTED_LIST

            // The device list is read from the shared global at call time, and the same list is
            // passed again to the mapping below.
            val res = wccsService.batchRequiredAccept(sn2Models)

            Timber.i("get T&C result: ${res.isSuccess()}")

            if (res.isSuccess()) {
                // A null payload becomes an empty map; the cast to the map type is unchecked.
                val data = (res.data?.data as Map<String, LatestDocumentBean>?) ?: emptyMap()
                // 直接获取最新文档与业务关系
                val features: List<LatestDocumentWithFeatureName> =
                    data.toLatestDocumentWithFeatureNames(GlobalValues.ConnectedTC.CONNECTED_LIST)

                // 更新分组和对应业务
                val groups = ArrayList(features)

                _requiredAcceptGroups.value = groups
                _okButtonStatus.value = OKButtonStatus.Success

                // 初始化 canAccept 状态 (依赖 updateCanAcceptState 逻辑)
                _selectedFeatureNames.value = emptySet()
                updateCanAcceptState()

                sendUiAction(TCAction.RequiredAcceptTCSuccess(_requiredAcceptGroups.value ?: arrayListOf()))
            } else if (res.isError()) {
                // 显示错误状态
                _okButtonStatus.value = OKButtonStatus.Error
            }
        }
    }

    /**
     * 更新分组数据并同步选中状态
     */
    fun updateGroups(groups: List<LatestDocumentWithFeatureName>) {
        // The groups are copied into a new list, then the selection is reset and canAccept
        // recomputed, as in a successful fetch.
        val groupList = ArrayList(groups)
        _requiredAcceptGroups.value = groupList
        _selectedFeatureNames.value = emptySet()
        _okButtonStatus.value = OKButtonStatus.Success
        updateCanAcceptState()
    }
}
