/*
 * Loads the user's profile on request by fetching it from UserService in viewModelScope and
 * emitting the Resource result to profileResource.
 */
package com.dordarex.whisperschina.login

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.cwus.UserService
import com.dordarex.whisperschina.service.cwus.bean.Profile
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ProfileViewModel(private val userService: UserService): BaseViewModel() {

    /**
     * With default MutableSharedFlow settings nothing is replayed, so only collectors already
     * subscribed when getProfile emits receive the result.
     */
    val profileResource = MutableSharedFlow<Resource<Profile>>()

    fun getProfile() {
        viewModelScope.launch {
            profileResource.emit(userService.getProfileById())
        }
    }

}
