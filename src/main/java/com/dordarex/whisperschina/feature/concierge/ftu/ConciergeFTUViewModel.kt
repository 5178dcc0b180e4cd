/*
 * Decides whether the first-time-use content should be shown, and marks it as seen. getFtuVersion
 * publishes the server's FTU data through ftuItemList, or null. readFTU saves the version
 * remembered from that call and clears the list.
 */
package com.dordarex.whisperschina.feature.concierge.ftu

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.FtuDataBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ConciergeFTUViewModel(
    private val checkAccountService: IWCCSService,
    private val ftuVersionStore: IFtuVersionStore
    ) : BaseViewModel() {
    
    private var ftuVersion: String? = null
    
    private val _ftuItemList: MutableStateFlow<FtuDataBean?> = MutableStateFlow(null)
    val ftuItemList: StateFlow<FtuDataBean?> = _ftuItemList

    fun getFtuVersion(){
        viewModelScope.launch {
            val localVersion = ftuVersionStore.getVersion()
            checkAccountService.getFtuVersion().let {
                if (it.isSuccess && it.data?.data != null) {
                    val data = it.data?.data as FtuDataBean
                    // Data is shown only when it has images and its version is new. For example,
                    // stored "2" and server "3" emit the data, while a matching version emits
                    // null.
                    if (!data.imageList.isNullOrEmpty() && localVersion != data.version) {
                        ftuVersion = data.version
                        _ftuItemList.emit(data)
                    }else {
                        _ftuItemList.emit(null)
                    }
                }else {
                    _ftuItemList.emit(null)
                }
            }
        }
    }

    fun readFTU(){
        viewModelScope.launch {
            // Null if getFtuVersion never emitted data; in that case nothing is saved.
            ftuVersion?.let { ftuVersionStore.saveVersion(it) }
            _ftuItemList.emit(null)
        }
    }
    
}
