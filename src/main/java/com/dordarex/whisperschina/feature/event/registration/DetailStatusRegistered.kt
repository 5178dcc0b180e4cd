/*
 * Supplies fixed icon and text resource ids for a registered registration, the class chosen when
 * registrationStatus is REGISTERED.
 */
package com.dordarex.whisperschina.feature.event.registration

import unnamed.DrawableResources
import unnamed.StringResourceIds

class DetailStatusRegistered : RegistrationDetailStatusInfo {

    /**
     * DetailStatusAttended returns this same icon.
     */
    override val resId: Int get() = DrawableResources.icon_event_registration_status_registered

    override val statusDesc: Int
        get() = StringResourceIds.event_registration_status_registered_desc

    override val statusTitle: Int
        get() = StringResourceIds.event_registration_status_registered_title
}
