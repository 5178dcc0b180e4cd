/*
 * Asks the WCCS service for the personal-info history on the view model's coroutine scope, then
 * publishes the list and any load error through LiveData for the screen to observe; each call to
 * getPersonalInfoHistory starts a new load.
 */
package com.dordarex.whisperschina.home.profile.settings.terms.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.PersonalInfoHistory
import kotlinx.coroutines.launch

class TermAndConditionHistoryViewModel(private val wccsService: IWCCSService): BaseViewModel() {

    var personInfoHistory = MutableLiveData<List<PersonalInfoHistory>>()
    val loadException = MutableLiveData<Throwable?>()


    fun getPersonalInfoHistory() {
        viewModelScope.launch {
            val res = getResource { wccsService.getPersonalInfoHistory() }
            // The exception is written on every result, so a later load replaces an earlier error.
            loadException.value = res.exception
            if (res.isSuccess) {
                // A missing inner list is published as an empty list, so observers still get a
                // value on every success.
                val personInfoHistoryList = (res.data?.data as List<PersonalInfoHistory>?) ?: emptyList()
                personInfoHistory.postValue(personInfoHistoryList)
            }
        }
    }

}
