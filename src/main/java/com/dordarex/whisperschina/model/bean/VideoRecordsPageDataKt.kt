/*
 * Maps a VideoRecord onto a FavoriteBean. The vid becomes resourceId, subTitle becomes cardId and
 * cover becomes showImgUrl, while resourceType is always "VIDEO".
 */
package com.dordarex.whisperschina.model.bean

import com.dordarex.whisperschina.service.wcontentcs.model.FavoriteBean

fun VideoRecord.toFavorite() = FavoriteBean(
    resourceId = vid,
    cardId = subTitle,
    title = title,
    showImgUrl = cover,
    description = null,
    resourceType = "VIDEO"
)
