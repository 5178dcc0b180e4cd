package com.dordarex.whisperschina.home.garage.chargingstation.map

/**
 * 封装了Marker的自定义标签数据
 * 使用它在定位器上添加标签，以便在遍历时准确识别
 *
 * @property type 标签数据类型
 * @property value 标签值
 */
data class MarkerTag(
    /**
     * 标签数据类型
     * 标签数据类型
     */
    val type: MarkerType,
    /**
     * 标签值
     * 可空的标签值
     */
    val value: Any? = null
)
