package com.dordarex.whisperschina.service.cwus

import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import com.dordarex.whisperschina.service.cwus.bean.Area
import com.dordarex.whisperschina.service.cwus.bean.CoinCheckRequest
import com.dordarex.whisperschina.service.cwus.bean.CoinCheckStatus
import com.dordarex.whisperschina.service.cwus.bean.GetAllAreaRequest
import com.dordarex.whisperschina.service.cwus.bean.OperatorQualificationBean
import com.dordarex.whisperschina.service.cwus.bean.PICFDetailBean
import com.dordarex.whisperschina.service.cwus.bean.PICFDetailRequest
import com.dordarex.whisperschina.service.cwus.bean.PICFLISTBean
import com.dordarex.whisperschina.service.cwus.bean.Profile
import com.dordarex.whisperschina.service.cwus.bean.QualificationListRequest

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

import retrofit2.http.PUT

/**
 * Every call returns its payload wrapped in WhispersResultBean. Paths come from UserRequestConfig
 * and resolve against the Retrofit base URL. queryPICFList, deleteProfileImage and querySecretKey
 * send POST with no body. uploadPicture here is multipart and returns a String, unlike
 * UploadPictureClient's raw-body upload. modifyMyData and updateUser take untyped maps, so field
 * names are not checked at compile time; their values are sent as declared (Retrofit takes no
 * wildcard types).
 */
@JvmSuppressWildcards
interface UserClient {

    /**
     * 修改用户资料
     */
    @POST(UserRequestConfig.MODIFY_USER)
    suspend fun modifyUser(@Body profile: Profile): WhispersResultBean<Profile>

    /**
     * 查询用户详情
     */
    @GET(UserRequestConfig.GET_PROFILE_BY_ID)
    suspend fun getProfileById(): WhispersResultBean<Profile>

    /**
     * 修改我的资料
     */
    @POST(UserRequestConfig.MODIFY_MY_DATA)
    suspend fun modifyMyData(@Body params: Map<String, Any>): WhispersResultBean<Profile>

    /**
     * 上传图片
     */
    @Multipart
    @POST(UserRequestConfig.UPLOAD)
    suspend fun uploadPicture(
        @Part file: MultipartBody.Part,
    ): WhispersResultBean<String>

    /**
     * 删除图片
     */
    @POST(UserRequestConfig.DELETE_PROFILE_IMAGE)
    suspend fun deleteProfileImage(): WhispersResultBean<Any>

    /**
     * 更新用户资料
     */
    @POST(UserRequestConfig.UPDATE_USER)
    suspend fun updateUser(@Body params: Map<String, Any>): WhispersResultBean<Profile>

    /**
     * 资质账户列表
     */
    @POST(UserRequestConfig.QUERY_PICF_LIST)
    suspend fun queryPICFList(): WhispersResultBean<PICFLISTBean>

    /** 账户详情 */
    @POST(UserRequestConfig.QUERY_PICF_DETAIL)
    suspend fun queryPICFDetail(@Body req: PICFDetailRequest): WhispersResultBean<PICFDetailBean>

    /**
     * 获取用户密钥
     */
    @POST(UserRequestConfig.QUERY_SECRET_KEY)
    suspend fun querySecretKey(): WhispersResultBean<String>

    @PUT(UserRequestConfig.USER_COIN_CHECK)
    suspend fun coinCheck(@Body request: CoinCheckRequest): WhispersResultBean<CoinCheckStatus>

    /**
     * 查询全部区域
     */
    @POST(UserRequestConfig.GET_ALL_AREA)
    suspend fun getAllArea(@Body req: GetAllAreaRequest): WhispersResultBean<Area>

    /** 运营商资质列表 */
    @POST(UserRequestConfig.QUERY_OPERATOR_BY_PAGE)
    suspend fun queryOperatorByPage(@Body req: QualificationListRequest): WhispersResultBean<OperatorQualificationBean>
}
