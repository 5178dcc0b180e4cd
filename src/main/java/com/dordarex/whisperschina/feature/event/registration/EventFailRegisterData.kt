/*
 * Failure content for the register case, with its own title and description and the shared button
 * text; args stays null.
 */
package com.dordarex.whisperschina.feature.event.registration

import unnamed.StringResourceIds

class EventFailRegisterData : EventFailData() {

    override val title: Int
        get() = StringResourceIds.event_click_fail_register_title
    override val desc: Int
        get() = StringResourceIds.event_click_fail_register_desc
    override val btnName: Int
        get() = StringResourceIds.event_click_fail_button

}
