/*
 * Serializable error payload whose title, description and details all default to null.
 */
package com.dordarex.whisperschina.service.wrcs.model

import kotlinx.serialization.Serializable

@Serializable
data class RemoteEventStateErrorBean(
    val title: String? = null,
    val description: String? = null,
    val errorDetails: String? = null
)
