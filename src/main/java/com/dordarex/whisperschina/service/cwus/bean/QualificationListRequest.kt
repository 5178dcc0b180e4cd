package com.dordarex.whisperschina.service.cwus.bean

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * @description 资质列表请求
 */
data class QualificationListRequest(@field:JsonKey("pageNo") val pageNo:Int, @field:JsonKey("pageSize") val pageSize:Int)
