/*
 * Converts favorites into CatContentBean values through one extension function.
 */
package com.dordarex.whisperschina.model.bean

import com.dordarex.whisperschina.service.wcontentcs.model.FavoriteBean

/**
 * Builds a content bean from a favorite.
 */
fun FavoriteBean.toContentBean(): CatContentBean {
    // Copies six fields across, with publishChannel going into rawPublishChannel; any other
    // CatContentBean parameters keep their defaults.
    return CatContentBean(
        contentId = this.contentId,
        contentType = this.contentType,
        headLine = this.headLine,
        backgroundImageUrl = this.backgroundImageUrl,
        contentTypeId = this.contentTypeId,
        rawPublishChannel = this.publishChannel

    )
}
