package com.dordarex.whisperschina.model.bean

import com.dordarex.whisperschina.service.wcontentcs.model.FavoriteBean

/**
 * Builds a content bean from a favorite, copying backgroundImageUrl into imageUrl.
 */
fun FavoriteBean.toContentBean(): CatContentBean {
    return CatContentBean(
        contentId = this.contentId,
        contentType = this.contentType,
        headLine = this.headLine,
        imageUrl = this.backgroundImageUrl,
        contentTypeId = this.contentTypeId,
        publishChannel = this.publishChannel

    )
}
