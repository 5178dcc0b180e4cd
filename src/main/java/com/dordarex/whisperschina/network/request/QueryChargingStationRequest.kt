package com.dordarex.whisperschina.network.request

/**
 * Five search fields are required; the nine filters default to null, so callers set only what they
 * need.
 */
data class QueryChargingStationRequest(
    val latitudes: Double,//纬度
    val longitudes: Double,//经度
    val maxResultSize: Int,//条目数
    val origin: String,//POI源
    val searchType: String,//查询类型
    val distance: Double? = null,//搜索半径
    val businessStatus: String? = null,//营业状况
    val charPostype: String? = null,//充电方式
    val facilities: String? = null,//场地设备
    val greenEnergyFlag: String? = null,//绿色电能
    val openType: String? = null,//私家桩开放类型
    val parkingFeeType: String? = null,//停车费
    val parkingType: String? = null,//停车类型
    val query: String? = null,//查询输入字串
)
