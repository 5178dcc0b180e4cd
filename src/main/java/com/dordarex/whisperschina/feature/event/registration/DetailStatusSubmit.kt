/*
 * Supplies fixed icon and text resource ids for the submitted state, which getDisplayStatus also
 * uses as its fallback.
 */
package com.dordarex.whisperschina.feature.event.registration

import unnamed.DrawableResources
import unnamed.StringResourceIds

/**
 * Stateless; getDisplayStatus makes a new instance on each call.
 */
class DetailStatusSubmit : RegistrationDetailStatusInfo {

    override val resId: Int get() = DrawableResources.icon_event_registration_status_submit

    override val statusDesc: Int get() = StringResourceIds.event_registration_status_submit_desc

    override val statusTitle: Int get() = StringResourceIds.event_registration_status_submit_title

}
