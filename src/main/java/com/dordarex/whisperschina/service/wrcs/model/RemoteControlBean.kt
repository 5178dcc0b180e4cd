/*
 * Serializable reply to a remote command; only eventId is required, and the other fields default
 * to null when absent from the input.
 */
package com.dordarex.whisperschina.service.wrcs.model

import kotlinx.serialization.Serializable

@Serializable
data class RemoteControlBean(
        val eventId: String,
        val error: RemoteCommandError? = null,
        val eventStatus: String? = null,
        val errorDetails: RemoteEventStateErrorBean? = null
)
