package com.dordarex.whisperschina.home.garage.chargingstation.map

/**
 * 标签数据类型
 *
 */
enum class MarkerType {
    /**
     * 充电桩标签数据类型
     */
    StationTag,

    /**
     * 气泡簇标签类型
     */
    ClusterTag,

    /**
     * 车辆标签数据类型
     */
    VehicleTag,

    /**
     * 移动端标签数据类型
     */
    MobileTag
}
