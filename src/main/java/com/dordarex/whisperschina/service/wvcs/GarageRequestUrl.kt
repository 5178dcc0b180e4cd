/*
 * Collects the garage service's endpoint paths as compile-time constants, which lets GarageClient
 * use them inside Retrofit annotations, where only constants are allowed. Every value is relative
 * and starts with whispers-wvcs/api. Each path carries its own version segment or none, so
 * changing one endpoint's version leaves the others untouched.
 */
package com.dordarex.whisperschina.service.wvcs

object GarageRequestUrl {
    /**
     * This path has no version segment, while the state endpoints below sit on v5.
     */
    const val GET_VEHICLES = "whispers-wvcs/api/app/garage/myVehicles"
    const val LAST_STATES_CALL = "whispers-wvcs/api/v5/app/garage/vehicles/lastStateCall"

    const val GET_ALL_DEALERS_FOR_GUEST_V2 = "whispers-wvcs/api/app/garage/dealers/list"

    /**
     * 应急救援
     */
    const val ROAD_ASSISTANCE = "whispers-wvcs/api/v1/app/garage/roadsideAssistance"
    /**
     * Despite the name, this points at the unbindVehicle endpoint, and GarageClient.removeVehicle
     * posts here.
     */
    const val REMOVE_VEHICLE = "whispers-wvcs/api/v2/app/garage/vehicles/unbindVehicle"

    /**
     * 查询工单信息
     */
    const val QUERY_VEHICLE_ORDER = "whispers-wvcs/api/v1/app/garage/queryVehicleOrder"
    /**
     * Shares the v5 vehicles prefix with LAST_STATES_CALL, and moving one to a new version does
     * not move the other.
     */
    const val GET_TELEMATIC_STATES = "whispers-wvcs/api/v5/app/garage/vehicles/status"

    /**
     * CD paring request
     */
    const val CDP = "whispers-wvcs/api/v3/app/garage/vehicles/cdp"


    /**
     * Future Collection
     */
    const val FUTURE_COLLECTION_LIST = "whispers-wvcs/api/v3/app/garage/futureCollection/list"
    const val FUTURE_COLLECTION_DETAIL = "whispers-wvcs/api/v2/app/garage/futureCollection/detail"
    /**
     * GarageClient.getOrderConfigList writes this same path as a literal, so changing this value
     * alone does not change that request.
     */
    const val GET_ORDER_CONFIG = "whispers-wvcs/api/app/garage/futureCollection/orderConfig"
    const val VEHICLE_3D_VIEWS_CONFIG = "whispers-wvcs/api/v3/app/garage/3d/views/config"
    /**
     * The only path here under app/location rather than app/garage.
     */
    const val ADDRESS_TO_COORDINATE = "whispers-wvcs/api/app/location/address2coordinate"
    const val VEHICLE_JOURNEY_CONFIG = "whispers-wvcs/api/v2/app/garage/futureCollection/getNotificationJourneyConfig"
    const val VEHICLE_JOURNEY_READ_VIDEO = "whispers-wvcs/api/app/garage/futureCollection/readVideo"
    const val ORDER_CONFIRMATION = "whispers-wvcs/api/app/garage/futureCollection/orderConfirmation"

    /*相册图片查询*/
    const val QUERY_ALBUM_IMAGES: String = "whispers-wvcs/api/app/garage/queryAlbumImages"

    /*相册图片上传*/
    const val REGISTER_ALBUM_IMAGE: String = "whispers-wvcs/api/app/garage/registerAlbumImages"

    /*相册图片删除*/
    const val DELETE_ALBUM_IMAGES: String = "whispers-wvcs/api/app/garage/deleteAlbumImages"

    /*车辆封面图注册*/
    const val REGISTER_COVER_IMAGE: String = "whispers-wvcs/api/app/garage/registerCoverImage"

    /*车辆封面图片删除*/
    const val DELETE_COVER_IMAGE: String = "whispers-wvcs/api/app/garage/deleteCoverImage"

    /*车辆业权冲突查询*/
    const val QUERY_BUSINESS_CONFLICT: String = "whispers-wvcs/api/v1/app/garage/vehicles/queryBusinessConflict"

    /**获取车辆ecall列表*/
    const val GET_ECALL_CONTACT_LIST: String = "whispers-wvcs/api/v2/app/garage/vehicles/ecall/list"

    /**编辑车辆ecall列表*/
    const val UPDATE_ECALL_CONTACT_LIST: String = "whispers-wvcs/api/v2/app/garage/vehicles/ecall/update"
}
