/*
 * Supplies fixed icon and text resource ids for an attended registration.
 */
package com.dordarex.whisperschina.feature.event.registration

import unnamed.DrawableResources
import unnamed.StringResourceIds

class DetailStatusAttended : RegistrationDetailStatusInfo {

    /**
     * Shares its icon with the registered status; only the title and description differ.
     */
    override val resId: Int get() = DrawableResources.icon_event_registration_status_registered

    override val statusDesc: Int
        get() = StringResourceIds.event_registration_status_attended_desc

    override val statusTitle: Int
        get() = StringResourceIds.event_registration_status_attended_title
}
