/*
 * Gives each registration detail button type the string resource for its title. The when has no
 * else branch, so it covers CANCEL, CONTACT and FEEDBACK by name.
 */
@file:JvmName("EventRegistrationDetailViewModelKt")

package com.dordarex.whisperschina.feature.event.registration

import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationDetailButtonType
import com.dordarex.whisperschina.R

fun RegistrationDetailButtonType.titleResource(): Int {
    return when (this) {
        RegistrationDetailButtonType.CANCEL -> R.string.event_registration_cancel
        RegistrationDetailButtonType.CONTACT -> R.string.event_registration_contact
        RegistrationDetailButtonType.FEEDBACK -> R.string.event_registration_feedback
    }
}
