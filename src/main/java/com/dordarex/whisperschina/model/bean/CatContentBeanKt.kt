/*
 * Copies six of the bean's fields into a FavoriteBean, passed positionally, so their order must
 * match FavoriteBean's constructor.
 */
package com.dordarex.whisperschina.model.bean

import com.dordarex.whisperschina.service.wcontentcs.model.FavoriteBean

fun CatContentBean.toFavorite() = FavoriteBean(
        contentId,
        contentType,
        headLine,
        backgroundImageUrl,
        contentTypeId,
        rawPublishChannel,
)
