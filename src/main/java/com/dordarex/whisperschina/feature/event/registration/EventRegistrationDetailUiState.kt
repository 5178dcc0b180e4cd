/*
 * Immutable state of the registration detail screen; the defaults describe no loading, no data and
 * no error, with isCiphertextOfPhone true and phoneNumber null.
 */
package com.dordarex.whisperschina.feature.event.registration

import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationStatusDetailBean

data class EventRegistrationDetailUiState(
    val loading: Boolean = false,
    val normal: Boolean = false,
    val exception: Exception? = null,
    val data: RegistrationStatusDetailBean? = null,
    val isCiphertextOfPhone: Boolean = true,
    val phoneNumber: String? = null,
)
