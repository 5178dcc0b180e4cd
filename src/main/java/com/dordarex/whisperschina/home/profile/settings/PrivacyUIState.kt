/*
 * Immutable snapshot of the activity and recommend toggles: on/off flags plus fetched beans,
 * defaulting to off and null.
 */
package com.dordarex.whisperschina.home.profile.settings

import com.dordarex.whisperschina.service.wcontentcs.model.PrivacyToggleBean

data class PrivacyUIState(
    val activityState: Boolean = false,
    val recommendState: Boolean =false,
    val activityToggle: PrivacyToggleBean? = null,
    val recommendToggle: PrivacyToggleBean? = null
)
