package com.dordarex.whisperschina.service.cwus.bean

import com.google.gson.annotations.SerializedName

/**
 * @description 资质列表请求
 */
data class QualificationListRequest(@field:SerializedName("pageNo") val pageNo:Int, @field:SerializedName("pageSize") val pageSize:Int)
