/*
 * Wraps each UserClient call in BaseNetworkService's doAction so callers get a Resource for
 * profile, image, area, coin-check and PICF requests. Most methods forward their arguments, first
 * wrapping plain strings into request beans, and uploadImage builds a multipart part before its
 * call. The class keeps no state besides the client.
 */
package com.dordarex.whisperschina.service.cwus

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.service.BaseNetworkService
import com.dordarex.whisperschina.service.cwus.bean.Area
import com.dordarex.whisperschina.service.cwus.bean.CoinCheckRequest
import com.dordarex.whisperschina.service.cwus.bean.CoinCheckStatus
import com.dordarex.whisperschina.service.cwus.bean.GetAllAreaRequest
import com.dordarex.whisperschina.service.cwus.bean.PICFDetailBean
import com.dordarex.whisperschina.service.cwus.bean.PICFDetailRequest
import com.dordarex.whisperschina.service.cwus.bean.PICFLISTBean
import com.dordarex.whisperschina.service.cwus.bean.Profile

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class UserService(val client: UserClient) : BaseNetworkService() {

    /**
     * Used only by updateUser to pick between two client calls; ONBOARDING and MYDATA take the
     * same path.
     */
    enum class UpdateUserType {
        PROFILE,
        ONBOARDING,
        MYDATA
    }

    suspend fun uploadImage(imageData: ByteArray): Resource<String> {
        // The bytes are labelled image/jpeg whatever their actual format, and nothing here checks
        // the data.
        val requestBody = imageData.toRequestBody("image/jpeg".toMediaTypeOrNull())
        // Every upload is sent under form field "file" with the same fixed file name.
        val imageUpload =
            MultipartBody.Part.createFormData("file", "ProfileImage.jpg", requestBody)
        return doAction { client.uploadPicture(imageUpload) }
    }

    suspend fun querySecretKey(): Resource<String> {
        return doAction { client.querySecretKey() }
    }

    suspend fun deleteProfileImage(): Resource<Any> {
        return doAction { client.deleteProfileImage() }
    }

    /**
     * Callers that omit the type reach client.updateUser, since the default is PROFILE.
     */
    suspend fun updateUser(
        profile: Map<String, Any>,
        updateUserType: UpdateUserType = UpdateUserType.PROFILE
    ): Resource<Profile> {
        return doAction {
            // Only PROFILE goes to updateUser; every other type is sent as "my data".
            when (updateUserType) {
                UpdateUserType.PROFILE -> client.updateUser(profile)
                else -> client.modifyMyData(profile)
            }
        }
    }

    suspend fun coinCheck(birthday: String): Resource<CoinCheckStatus> {
        // The birthday string goes through unchanged as the birthdate field, with no format check
        // here.
        return doAction { client.coinCheck(CoinCheckRequest(birthdate = birthday)) }
    }

    suspend fun getAllArea(currentVersion: String): Resource<Area> {
        // The caller's current version is sent as versionTag.
        return doAction { client.getAllArea(GetAllAreaRequest(versionTag = currentVersion)) }
    }

    suspend fun modifyUser(profile: Profile): Resource<Profile> {
        return doAction { client.modifyUser(profile = profile) }
    }

    suspend fun getProfileById(): Resource<Profile> {
        return doAction { client.getProfileById() }
    }

    suspend fun queryPICFList():Resource<PICFLISTBean>{
        return doAction { client.queryPICFList() }
    }

    suspend fun queryPICFDetail(title:String):Resource<PICFDetailBean>{
        // The title is wrapped unchanged in the request bean.
        return doAction { client.queryPICFDetail(PICFDetailRequest(title = title)) }
    }
}
