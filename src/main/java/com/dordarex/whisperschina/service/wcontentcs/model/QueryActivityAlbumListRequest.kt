/*
 * Carries an activity tag id, a page size and an optional last update time.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class QueryActivityAlbumListRequest(val activityTagId: Int, val pageSize: Int, val lastUpdateTime: Long?)
