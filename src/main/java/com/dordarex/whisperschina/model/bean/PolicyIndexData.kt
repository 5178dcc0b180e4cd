package com.dordarex.whisperschina.model.bean

/**
 * Description:标签索引
 */
data class PolicyIndexData(var index: Int,var positionIndex: Int,var size: Int,var title: String)
