/*
 * Path constants for the user service calls declared in UserClient. They are const values because
 * Retrofit annotations need compile-time constants. None has a leading slash, so each resolves
 * against the base URL's path. All share the whispers-cwus prefix and mix v1, v2, v3 and
 * unversioned routes.
 */
package com.dordarex.whisperschina.service.cwus

/**
 * CWUS请求路径
 */
object UserRequestConfig {
    /**
     * 修改用户资料
     */
    const val MODIFY_USER = "whispers-cwus/api/v2/app/user/modifyUser"

    /**
     * 查询用户详情
     */
    const val GET_PROFILE_BY_ID = "whispers-cwus/api/v2/app/user"

    /**
     * 修改我的资料
     */
    const val MODIFY_MY_DATA = "whispers-cwus/api/v1/app/user/update/basic"

    /**
     * 上传图片
     */
    const val UPLOAD = "whispers-cwus/api/app/upload"

    /**
     * 删除图片
     */
    const val DELETE_PROFILE_IMAGE = "whispers-cwus/api/v1/app/user/delete/profileImage"

    /**
     * 更新用户资料
     */
    const val UPDATE_USER = "whispers-cwus/api/v1/app/user/update/profile"

    /** 资质账户列表 */
    const val QUERY_PICF_LIST = "whispers-cwus/api/v1/app/user/picf/list"

    /** 账户详情 */
    const val QUERY_PICF_DETAIL = "whispers-cwus/api/v1/app/user/picf/detail"

    /**
     * 获取用户密钥
     */
    const val QUERY_SECRET_KEY = "whispers-cwus/api/v1/app/user/querySecretKey"

    /**
     * Coin check endpoint, the only v3 route, which UserClient.coinCheck sends with PUT.
     */
    const val USER_COIN_CHECK = "whispers-cwus/api/v3/app/user/coinCheck"

    /** 查询全部区域 */
    const val GET_ALL_AREA = "whispers-cwus/api/app/area/getAll"

    /** 运营商资质列表 */
    const val QUERY_OPERATOR_BY_PAGE = "whispers-cwus/api/app/operator/queryOperatorByPage"
}
