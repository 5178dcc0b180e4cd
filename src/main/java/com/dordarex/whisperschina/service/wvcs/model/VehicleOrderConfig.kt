/*
 * Holds an order entry's status, text, link, sort position and update time, all nullable.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class VehicleOrderConfig(
    val id: Long?,
    val orderStatus: SecondaryStatus?,
    val title: String?, //标题

    val description: String?, //订单描述
    val url: String?, //跳转链接地址
    val sortNum: Int?, //排序位置
    val updateTime: String?
)
