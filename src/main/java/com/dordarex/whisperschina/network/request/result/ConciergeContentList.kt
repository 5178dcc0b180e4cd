/*
 * Describes one concierge content entry; every field defaults to null, so any subset of values can
 * be given.
 */
package com.dordarex.whisperschina.network.request.result

import com.dordarex.whisperschina.model.bean.CatTagBean

data class ConciergeContentList(
    val contentId: Long? = null,
    val headLine: String? = null,
    val backgroundImage: String? = null,
    val htmlUrl: String? = null,
    val contentTypeId: Long? = null,
    val tagList:List<CatTagBean>? = null,
    val createTime: Long? = null,
    val updateTime:Long? = null,
    val contentType: String? = null
)
