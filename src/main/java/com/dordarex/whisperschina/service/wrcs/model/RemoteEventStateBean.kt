/*
 * Serializable event state with a nullable status and nullable error details, neither of which is
 * given a default value.
 */
package com.dordarex.whisperschina.service.wrcs.model

import kotlinx.serialization.Serializable

@Serializable
data class RemoteEventStateBean(
        val eventStatus: EventStatus?,
        val errorDetails: RemoteEventStateErrorBean?
)
