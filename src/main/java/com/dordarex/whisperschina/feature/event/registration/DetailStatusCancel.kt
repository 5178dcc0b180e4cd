/*
 * Supplies fixed icon, title and description resource ids for a cancelled registration, as chosen
 * by getDisplayStatus.
 */
package com.dordarex.whisperschina.feature.event.registration

import unnamed.DrawableResources
import unnamed.StringResourceIds

/**
 * Holds no state; the getters return constant ids.
 */
class DetailStatusCancel : RegistrationDetailStatusInfo {

    override val resId: Int get() = DrawableResources.icon_event_registration_status_cancel

    override val statusDesc: Int
        get() = StringResourceIds.event_registration_status_cancel_desc

    override val statusTitle: Int
        get() = StringResourceIds.event_registration_status_cancel_title
}
