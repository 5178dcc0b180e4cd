/*
 * Maps a detail bean's registrationStatus to the matching status info object, which supplies the
 * icon and text ids to show.
 */
package com.dordarex.whisperschina.feature.event.registration

import com.dordarex.whisperschina.service.wcontentcs.model.RegisterStatus
import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationStatusDetailBean

/**
 * Returns a new instance on every call, so callers never share one object.
 */
fun RegistrationStatusDetailBean.getDisplayStatus(): RegistrationDetailStatusInfo {
    return when {
        this.registrationStatus == RegisterStatus.REGISTERED -> {
            DetailStatusRegistered()
        }

        this.registrationStatus == RegisterStatus.CANCEL -> {
            DetailStatusCancel()
        }

        this.registrationStatus == RegisterStatus.ATTENDED -> {
            DetailStatusAttended()
        }

        // Any other or missing status is shown as submitted
        else -> {
            DetailStatusSubmit()
        }
    }
}
