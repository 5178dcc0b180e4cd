/*
 * Carries the result of a save or like update for one content item.
 */
package com.dordarex.whisperschina.model.bean

class SaveLikeInfo(
    val isSuccess: Boolean,
    val contentId: String?,
    val isSave: Int,
    val isLike: Int,
    val saveUpdateTime: Long?,
    val likeUpdateTime: Long?,
    val createTime: Long
)
