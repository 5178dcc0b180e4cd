/*
 * Holds the home profile screen's state as LiveData: the profile, the area tree, a province and
 * city label, liked contents and invitations. The profile comes from ProfileStore when cached,
 * otherwise from UserService. Building the view model starts the area fetch, and the label is
 * built from whatever profile is loaded when the areas arrive. Likes and invitations load only
 * when the screen calls getLikes and queryInvitationList.
 */
package com.dordarex.whisperschina.home.profile

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.repository.area.IAreaRepository
import com.dordarex.whisperschina.repository.event.IEventRepository
import com.dordarex.whisperschina.service.cwus.UserService
import com.dordarex.whisperschina.service.cwus.bean.Area
import com.dordarex.whisperschina.service.cwus.bean.Profile
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.ContentActionType
import com.dordarex.whisperschina.service.wcontentcs.model.FavoriteBean
import com.dordarex.whisperschina.service.wcontentcs.model.InvitationItemModel
import com.dordarex.whisperschina.store.ProfileStore
import kotlinx.coroutines.launch
import timber.log.Timber
import androidx.lifecycle.MutableLiveData

class HomeProfileViewModel constructor(
    private val userService: UserService,
    private val areaRepository: IAreaRepository,
    private val eventRepository: IEventRepository,
    private val wContentCSRemoteDataSource: IWContentCSRemoteDataSource
) : BaseViewModel() {
    val profileData: MutableLiveData<Profile?> = MutableLiveData()
    val areaData: MutableLiveData<Area?> = MutableLiveData()
    val cityName: MutableLiveData<String> = MutableLiveData()
    val expandDetailed: MutableLiveData<Boolean> = MutableLiveData(false)
    val likes: MutableLiveData<List<FavoriteBean>> = MutableLiveData()
    var invitationList: MutableLiveData<List<InvitationItemModel>> = MutableLiveData()

    /**
     * Current invitation page, reset to 0 when a loaded list differs from the one shown or loading
     * fails.
     */
    private var _invitationIndex: Int = 0
    val invitationIndex get() = _invitationIndex

    init {
        // getProfile runs asynchronously, so the post below still sends the cached null; the
        // fetched profile is posted later.
        if (ProfileStore.profile == null) {
            getProfile()
        }
        profileData.postValue(ProfileStore.profile)
        getAllArea()
    }

    private fun getAllArea() {
        viewModelScope.launch {
            val resource = areaRepository.getArea()
            if (resource.isSuccess) {
                // setValue rather than postValue, so findSelectedProvinceAndCity can read
                // areaData.value at once. cityName is derived only here, so a profile loaded or
                // saved later does not change it.
                areaData.value = resource.data?.data
                if (areaData.value != null) {
                    cityName.postValue(findSelectedProvinceAndCity())
                }
            } else if (resource.isWhispersBusinessError()) {
                Timber.e(resource.errorMsg)
            }
        }
    }

    private fun getProfile() {
        viewModelScope.launch {
            val result = userService.getProfileById()
            if (result.isSuccess) {
                profileData.postValue(result.data?.data)
                ProfileStore.profile = result.data?.data

            }
        }
    }

    /**
     * Uses the first province whose code equals provinceCode and the first matching city under it.
     * If their toString() values are P and C the result is "P | C", with no city match it is "P",
     * and otherwise it is empty.
     */
    fun findSelectedProvinceAndCity(): String {
        var cityNameInfo = ""
        if (profileData.value == null || areaData.value == null) return cityNameInfo
        if (profileData.value?.provinceCode == null) return cityNameInfo
        areaData.value?.let { list ->
            val profile = profileData.value
            val selectedProvinceCode = profile?.provinceCode
            val selectedCityCode = profile?.cityCode
            list.list.forEach { province ->
                if (province.code == selectedProvinceCode) {
                    cityNameInfo += province.toString()
                    province.subsets.forEach { city ->
                        if (city.code == selectedCityCode) {
                            cityNameInfo += " | $city"
                            // return@let ends the whole scan, so later provinces and cities are
                            // not checked.
                            return@let
                        }
                    }
                    return@let
                }
            }
        }
        return cityNameInfo
    }

    fun getLikes(isConnected: Boolean) {
        // Offline, re-posts the current list or an empty one, so observers still get an emission
        // without a request.
        if (!isConnected) {
            val data = likes.value ?: arrayListOf()
            likes.postValue(data)
            return
        }
        viewModelScope.launch {
            val resource = wContentCSRemoteDataSource.queryContentsByAction(
                null,
                10,
                ContentActionType.like
            )
            if (resource.isSuccess) {
                val dataList = resource.data?.data?.dataList ?: arrayListOf()
                likes.postValue(dataList)
            } else {
                likes.postValue(arrayListOf())
            }
        }
    }

    fun onInvitationPageSelected(index: Int) {
        _invitationIndex = index
    }

    fun queryInvitationList() {
        viewModelScope.launch {
            val resource = eventRepository.queryInvitationList()
            if (resource.isSuccess) {
                val list = resource.data?.data?.invitationList ?: emptyList()
                // Compared with the list still held before posting: an equal list keeps the
                // selected page, and a changed one starts at the first page.
                if (invitationList.value != list) {
                    _invitationIndex = 0
                }
                invitationList.postValue(list)
            } else {
                _invitationIndex = 0
                invitationList.postValue(emptyList())
            }
        }
    }

    fun saveProfile(profile: Profile) {
        // Writes the store too, so a new HomeProfileViewModel finds the profile there and skips
        // the fetch.
        ProfileStore.profile = profile
        profileData.postValue(profile)
    }
}
