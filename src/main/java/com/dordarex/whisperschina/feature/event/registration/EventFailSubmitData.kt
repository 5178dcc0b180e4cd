/*
 * Failure content for the submit case; the title and description are its own, while the button id
 * matches the other failure types.
 */
package com.dordarex.whisperschina.feature.event.registration

import unnamed.StringResourceIds

class EventFailSubmitData : EventFailData() {

    override val title: Int
        get() = StringResourceIds.event_click_fail_submit_title
    override val desc: Int
        get() = StringResourceIds.event_click_fail_submit_desc
    override val btnName: Int
        get() = StringResourceIds.event_click_fail_button

}
