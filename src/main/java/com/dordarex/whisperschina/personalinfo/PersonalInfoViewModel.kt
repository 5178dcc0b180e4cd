/*
 * Backs a personal-info editing flow by keeping an editable profile draft, the area list and a
 * fixed hobby list in LiveData. Construction loads hobbies and the profile. setProfile publishes a
 * profile to the LiveData fields and then fetches areas, which in turn resolve the selected
 * province and city. The save methods edit the draft in profileData, while picked images stay as
 * local paths until updatePersonalInfo uploads them. That method then sends either a diff against
 * ProfileStore.profile or the whole draft, and on success refreshes this view model and
 * ProfileStore. Outcomes reach the UI through sendUiAction as ProfileUiAction values.
 */
package com.dordarex.whisperschina.personalinfo

import android.os.Environment
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.common.countly.LoginEvent
import com.dordarex.whisperschina.common.countly.ProfileObjectEvent
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.ResourceProvider
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.resizeImage
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.extensions.addRegionCode
import com.dordarex.whisperschina.extensions.unpublished
import com.dordarex.whisperschina.model.bean.Hobby
import com.dordarex.whisperschina.repository.area.IAreaRepository
import com.dordarex.whisperschina.service.cwus.UserService
import com.dordarex.whisperschina.service.cwus.UserService.UpdateUserType
import com.dordarex.whisperschina.service.cwus.bean.Area
import com.dordarex.whisperschina.service.cwus.bean.City
import com.dordarex.whisperschina.service.cwus.bean.Profile
import com.dordarex.whisperschina.store.ProfileStore
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.reflect.full.memberProperties
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.DrawableResources3
import unnamed.StringResourceIds7
import androidx.lifecycle.MutableLiveData

class PersonalInfoViewModel constructor(
    private val userService: UserService,
    private val areaRepository: IAreaRepository,
    private val resourceProvider: ResourceProvider
) :
    BaseViewModel() {
    /**
     * Actions sent through sendUiAction. The success action may carry the server's profile, and
     * the error and fail actions carry a message.
     */
    sealed class ProfileUiAction : UiAction {
        data class UpdateProfileSuccess(val profile: Profile? = null) : ProfileUiAction()
        data class UpdateProfileError(val error: String?) : ProfileUiAction()
        data class CoinCheckSuccess(val coinCheckStatus: String?) : ProfileUiAction()
        data class CoinCheckFail(val result: String?) : ProfileUiAction()

    }

    /**
     * Last profile passed to setProfile. findSelectedProvinceAndCity reads its province and city
     * codes.
     */
    private var profile: Profile? = null

    /**
     * Editable draft. The save methods mutate the held object and reassign it so observers are
     * notified, and updatePersonalInfo reads it as the data to submit.
     */
    val profileData = MutableLiveData<Profile?>()
    val areaData = MutableLiveData<Area?>()
    val avatarUrl = MutableLiveData<String?>()
    val backgroundUrl = MutableLiveData<String?>()
    val selectedProvince = MutableLiveData<City?>()
    val selectedCity = MutableLiveData<City?>()
    val hobbyData = MutableLiveData<List<Hobby>>()
    val birthday = MutableLiveData<Date?>()

    /**
     * Picked image that has not been uploaded yet. While it is non-null, updatePersonalInfo
     * uploads it and uses the returned URL.
     */
    var avatarLocalPath: String? = null
    private var backgroundLocalPath: String? = null

    /**
     * loadHobbies fills hobbyData synchronously. loadProfile only launches a coroutine, so
     * profileData may still be unset right after construction.
     */
    init {
        loadHobbies()
        loadProfile()
    }

    /**
     * Changes only the birthday LiveData. The draft's birthday is changed by saveBirthdateInfo.
     */
    fun updateBirthday(birthday: Date?) {
        this.birthday.value = birthday
    }

    /**
     * Reflects over every Profile property and skips any whose draft value is null, so this path
     * can never clear a field. If ProfileStore holds no profile, every non-null value is included.
     * Example: draft biography "a" against stored "b" gives {"biography": "a"}, and a null street
     * is left out. Keys are the property names.
     */
    private fun findDifferencesToMap(
        source: Profile
    ): Map<String, Any> {
        val differences = mutableMapOf<String, Any>()
        val destination = ProfileStore.profile
        with(Profile::class) {
            memberProperties.forEach { member ->
                val sourceValue = member.get(source) ?: return@forEach
                if (destination == null) {
                    differences[member.name] = sourceValue
                } else {
                    val destProperty = member.name
                    val destValue = member.get(destination)
                    if (sourceValue != destValue) {
                        differences[destProperty] = sourceValue
                    }
                }
            }
        }
        return differences
    }

    /**
     * Needs both the profile and the area list; if either is missing it does nothing. It runs
     * after each successful area load.
     */
    private fun findSelectedProvinceAndCity() {
        val areasData = areaData.value
        val profile = profile

        if (profile == null || areasData == null) {
            return
        }

        val provinceCode = profile.provinceCode
        val cityCode = profile.cityCode

        // Clears both selections but does not return, so the checks below still run with the null
        // code.
        if (provinceCode == null) {
            selectProvince(null)
            selectCity(null)
        }


        // 处理未公开（unpublished）的特殊情况
        if (provinceCode == City.unpublished.code) {
            selectProvince(City.unpublished)
            selectCity(City.unpublished)
            return
        }

        // If the province code is not in the area list, the method returns and leaves both
        // selections as they were.
        val province = areasData.list.find { it.code == provinceCode }
            ?: return
        selectProvince(province)

        // The city is searched only within the chosen province's subsets. An unmatched city code
        // leaves selectedCity unchanged.
        val city = province.subsets.find { it.code == cityCode }
            ?: return

        selectCity(city)
    }

    /**
     * Runs on every setProfile call, so each profile refresh re-fetches areas. A successful
     * response with no data sets areaData to null. Failures other than business errors are
     * ignored.
     */
    private fun getAllArea() {
        viewModelScope.launch {
            val response = areaRepository.getArea()
            if (response.isSuccess) {
                val area = response.data?.data
                areaData.value = area
                if (area != null) {
                    // 确定用户选择的省和市
                    findSelectedProvinceAndCity()
                }
            } else if (response.isWhispersBusinessError()) {
                Timber.e(response.businessError()?.message)
            }
        }
    }

    /**
     * Six fixed entries, built in this order, each pairing a localized label with its drawable.
     */
    private fun loadHobbies() {
        val list = mutableListOf<Hobby>()
        list.add(
            Hobby(
                resourceProvider.getString(StringResourceIds7.hobby_humanity_and_art),
                DrawableResources3.ic_hobby_humanity_and_art
            )
        )
        list.add(Hobby(resourceProvider.getString(StringResourceIds7.hobby_charity), DrawableResources3.ic_hobby_charity))
        list.add(Hobby(resourceProvider.getString(StringResourceIds7.hobby_travel), DrawableResources3.ic_hobby_travel))
        list.add(Hobby(resourceProvider.getString(StringResourceIds7.hobby_fashion), DrawableResources3.ic_hobby_fashion))
        list.add(Hobby(resourceProvider.getString(StringResourceIds7.hobby_fitness), DrawableResources3.ic_hobby_fitness))
        list.add(Hobby(resourceProvider.getString(StringResourceIds7.hobby_technology), DrawableResources3.ic_hobby_technology))
        hobbyData.value = list
    }

    /**
     * Uses the cached ProfileStore.profile when present and only calls the server when it is null.
     * If the request fails, neither the callback nor the store is updated.
     */
    fun loadProfile(success: ((Profile?) -> Unit)? = null) {
        viewModelScope.launch {
            val profile = ProfileStore.profile

            if (profile != null) {
                setProfile(profile)
                success?.invoke(profile)
                return@launch
            }

            val response = userService.getProfileById()
            if (response.isSuccess) {
                setProfile(response.data?.data)
                ProfileStore.profile = response.data?.data
                success?.invoke(response.data?.data)
            }
        }
    }

    /**
     * The field is assigned first because the area load started at the end reads it to resolve the
     * selections.
     */
    private fun setProfile(newProfile: Profile?) {
        profile = newProfile

        profileData.value = newProfile?.clonedProfile()
        avatarUrl.value = newProfile?.profileImage
        backgroundUrl.value = newProfile?.backgroundImage
        birthday.value = newProfile?.birthday

        getAllArea()
    }

    fun selectProvince(province: City?) {
        selectedProvince.value = province
    }

    fun selectCity(city: City?) {
        selectedCity.value = city
    }

    /**
     * @param onUpdateStart invoke by Main-Thread
     */
    fun updatePersonalInfo(onUpdateStart: (() -> Unit)? = null, updateUserType: UpdateUserType = UpdateUserType.PROFILE) {
        // onUpdateStart runs inside the coroutine, before any upload starts.
        viewModelScope.launch {
            onUpdateStart?.invoke()

            val avatarUrl: String?
            val backgroundUrl: String?
            try {
                // Uploads run one after the other, avatar first. An IOException from either stops
                // the update before any profile request is sent, though an avatar uploaded earlier
                // has already reached the server.
                avatarUrl = avatarLocalPath?.let { uploadImage(it) }
                backgroundUrl = backgroundLocalPath?.let { uploadImage(it) }
            } catch (e: IOException) {
                sendUiAction(ProfileUiAction.UpdateProfileError(e.message))
                return@launch
            }

            // A missing draft is reported as success with no profile.
            val draft = profileData.value
            if (draft == null) {
                sendUiAction(ProfileUiAction.UpdateProfileSuccess())
                return@launch
            }

            // The current selections replace whatever codes the draft held.
            draft.provinceCode = selectedProvince.value?.code
            draft.cityCode = selectedCity.value?.code
            // A null URL here (no new image) is dropped by findDifferencesToMap, so the stored
            // image stays. ONBOARDING sends the whole draft, nulls included.
            draft.profileImage = avatarUrl
            draft.backgroundImage = backgroundUrl

            if (updateUserType == UpdateUserType.ONBOARDING) {
                // Records whether an avatar URL was obtained during onboarding.
                LoginEvent.OnBoardingAvatarEvent(avatarUrl != null).record()
            }

            val response = if (updateUserType != UpdateUserType.ONBOARDING) {
                val changes = findDifferencesToMap(draft)

                // When nothing differs from the stored profile, success is reported without a
                // network call.
                if (changes.isEmpty()) {
                    sendUiAction(ProfileUiAction.UpdateProfileSuccess())
                    return@launch
                }

                Timber.d("different:$changes")

                userService.updateUser(changes, updateUserType)
            } else {
                userService.modifyUser(draft)
            }

            // The UI action is sent before the profile LiveData and the store are refreshed. A
            // response that is neither success nor error sends nothing. Local image paths are not
            // cleared here; clearLocalImagePath does that.
            if (response.isSuccess) {
                sendUiAction(ProfileUiAction.UpdateProfileSuccess(response.data?.data))
                setProfile(response.data?.data)
                ProfileStore.profile = response.data?.data
            } else if (response.isError) {
                sendUiAction(ProfileUiAction.UpdateProfileError(response.errorMsg))
            }
        }
    }

    /**
     * A missing file yields null, which is treated like no new image. The image is resized with
     * resizeImage(828) before upload. A failed upload throws an IOException carrying the server
     * message, which updatePersonalInfo catches.
     */
    private suspend fun uploadImage(localImagePath: String): String? {
        val file = File(localImagePath)
        if (!file.exists()) return null

        val compressedData = file.resizeImage(828)
        val response = userService.uploadImage(compressedData)
        return if (response.isSuccess) {
            response.data?.data
        } else {
            throw IOException(response.errorMsg)
        }
    }

    fun saveMandatoryInfo(
        firstName: String,
        lastName: String,
        gender: Int
    ) {
        // Like the other save methods, this does nothing when the draft is null.
        val draft = profileData.value
        draft?.let {
            it.firstName = firstName
            it.lastName = lastName
            it.gender = gender
            profileData.value = it
        }
    }

    fun saveBiography(biography: String) {
        val draft = profileData.value
        draft?.let {
            it.biography = biography
            profileData.value = it
        }
    }

    fun saveContactNumber(contactNumber: String) {
        val draft = profileData.value
        draft?.let {
            // An empty number is stored as is, which lets the user clear it. A non-empty number
            // gets the region code added.
            it.contactNumber = if (contactNumber.isNotEmpty()) contactNumber.addRegionCode() else contactNumber
            profileData.value = it
        }
    }

    fun saveBirthdateInfo(birthday: Date?) {
        val draft = profileData.value
        draft?.let {
            it.birthday = birthday
            profileData.value = it
        }
    }

    fun saveStreet(street: String, street2: String) {
        val draft = profileData.value
        draft?.let {
            // Empty inputs are ignored, so this method cannot clear either street line.
            if (street.isNotEmpty()) {
                it.street = street
            }
            if (street2.isNotEmpty()) {
                it.street2 = street2
            }
            profileData.value = it
        }
    }

    fun saveInterests(interests: List<String>?) {
        val draft = profileData.value
        draft?.let {
            it.interests = interests
            profileData.value = it
        }
    }

    /**
     * After this, the next updatePersonalInfo uploads no images.
     */
    fun clearLocalImagePath() {
        this.backgroundLocalPath = null
        this.avatarLocalPath = null
    }

    fun saveAvatar(imagePath: String) {
        this.avatarLocalPath = imagePath
        // postValue allows calls from any thread. The local path is shown as the avatar until the
        // upload replaces it.
        avatarUrl.postValue(imagePath)
    }

    fun saveBackground(imagePath: String) {
        this.backgroundLocalPath = imagePath
        backgroundUrl.postValue(imagePath)
    }

    /**
     * Replaces the whole draft. The profile field and ProfileStore are not touched.
     */
    fun updateProfile(profile: Profile?) {
        profileData.value = profile
    }

    @Throws(IOException::class)
    fun generatePhotoPathForCamera(): String? {
        // getExternalFilesDir returns null when external storage is unavailable, and the method
        // then returns null. The file is named after the current time in milliseconds, and
        // createNewFile may throw IOException.
        val path = BaseApplication.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (path != null) {
            val photoFile = File(path, "${System.currentTimeMillis()}.jpg")
            if (!photoFile.exists()) {
                photoFile.createNewFile()
            }
            return photoFile.absolutePath
        }
        return null
    }

    fun coinCheck(birthday: Date) {
        viewModelScope.launch {
            // Locale.US keeps the yyyy-MM-dd digits in ASCII whatever the device locale is.
            val dateFmt = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val birthdateString = dateFmt.format(birthday)
            val response = userService.coinCheck(birthdateString)
            if (response.isSuccess) {
                // The cached profile is edited in place. If ProfileStore.profile is null,
                // setProfile(null) clears the profile LiveData fields.
                ProfileStore.profile?.coinCheckStatus = response.data?.data?.coinCheckStatus
                ProfileStore.profile?.birthdate = birthdateString

                setProfile(ProfileStore.profile)
                sendUiAction(ProfileUiAction.CoinCheckSuccess(response.data?.data?.coinCheckStatus))
            }else {
                sendUiAction(ProfileUiAction.CoinCheckFail(response.errorMsg))
            }
        }
    }

    fun deleteProfileImage(success: (() -> Unit)?, fail: ((s: String?) -> Unit)?) {
        viewModelScope.launch {
            val response = userService.deleteProfileImage()
            if (response.isSuccess) {
                // Clears the image from the draft, the current profile, the displayed URL and the
                // local path, so a later update will not upload the deleted avatar again.
                // ProfileStore.profile is left as it is.
                val value = profileData.value
                value?.profileImage = null
                profileData.value = value
                profile?.let {
                    it.profileImage = null
                }
                avatarUrl.value = null
                avatarLocalPath = null

                success?.invoke()

                // Analytics is recorded after the callback. The success and error branches use the
                // same labels and differ only in event type.
                CountLyCommonEventBuilder(ProfileObjectEvent.eventName, ProfileObjectEvent.eventName, ProfileObjectEvent.tabName,
                    "profile:customer avatar", "avatar deletion confirmed"
                )
                    .setEventType("success").build()
                    .record()
            } else {
                fail?.invoke(response.errorMsg)

                CountLyCommonEventBuilder(
                    ProfileObjectEvent.eventName,
                    ProfileObjectEvent.eventName,
                    ProfileObjectEvent.tabName,
                    "profile:customer avatar",
                    "avatar deletion confirmed"
                ).setEventType("error").build().record()
            }
        }
    }
}
