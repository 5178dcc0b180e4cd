/*
 * Models one activity album, merging its own activityTag with tagList into one tag list.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class ActivityAlbumItemBean(
    val albumId: String?,
    val albumTitle: String?,
    val activityTagId: Int?,
    val activityTag: String?,
    val city: String?,
    val albumBackgroundImage: String?,
    val tagList: List<ContentTagBean>?,
    val createTime: Long?,
    val updateTime: Long?,
) {
    // 返回該 Event 所有的 Tag (包含自身的 activityTag)
    val allTags: List<ContentTagBean>
        get() {
            val list = arrayListOf<ContentTagBean>()
            // Each read builds a new list. For example, activityTag "Music" and tagList [A, B]
            // give [ContentTagBean(-1, "Music"), A, B].
            if (activityTag != null && activityTag.isNotEmpty()) list.add(ContentTagBean(-1, activityTag))
            list.addAll(tagList ?: arrayListOf())
            return list
        }
}
