/*
 * Maps an HTML content detail onto a FavoriteBean, passing its id, type, headline, background
 * image, type id and channel.
 */
@file:JvmName("ContentH5DetailBeanKt")

package com.dordarex.whisperschina.model.bean

import com.dordarex.whisperschina.service.wcontentcs.model.FavoriteBean

fun ContentH5DetailBean.toFavorite(): FavoriteBean = FavoriteBean(
    contentId,
    contentType,
    headLine,
    backgroundImage,
    contentTypeId,
    publishChannel
)
