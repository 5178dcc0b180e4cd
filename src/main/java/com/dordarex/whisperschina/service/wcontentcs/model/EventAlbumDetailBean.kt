/*
 * Holds the details of an event album. Every field is nullable, so any value can come back null
 * and callers must check it before use.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class EventAlbumDetailBean (
    val albumId         : String?,
    val albumTitle      : String?,
    val htmlUrl         : String?,
    val shareHtmlUrl    : String?,
    val sharedDescription  : String?,
    val shareThumbUrl   : String?,        // 分享卡片網址
    val shareEnabled         : Boolean?,
    val createTime      : Long?,
    val updateTime      : Long?,
)
