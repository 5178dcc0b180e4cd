/*
 * Wraps a nullable list of registered-activity items and a nullable update time.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class MyRegisteredActivitiesListModel(
    val registrationList: List<MyRegisteredActivitiesItemModel>?,
    val lastUpdateTime: Long?
)
