package com.dordarex.whisperschina.model.bean

/**
 * 车辆界面的页面配置信息：背景图片、描述和链接
 */
data class VehiclePageConfig constructor(
    val backgroundImage: String?,
    val description: String?,
    val linkName: String?,
    val linkContentId: Long?
)
