/*
 * Reply body for one recall's detail; every field may be null.
 */
package com.dordarex.whisperschina.service.recall.model

data class RecallDetailBean(
    val recallId: String?,
    val title: String?,
    val description: String?,
    val modelName: String?,
    val modelCode: String?,
)
