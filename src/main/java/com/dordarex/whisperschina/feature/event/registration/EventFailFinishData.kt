/*
 * Failure content for the finish case; it passes no args, so args stays null.
 */
package com.dordarex.whisperschina.feature.event.registration

import unnamed.StringResourceIds

class EventFailFinishData : EventFailData() {

    override val title: Int
        get() = StringResourceIds.event_click_fail_finish_title
    override val desc: Int
        get() = StringResourceIds.event_click_fail_finish_desc
    /**
     * All four failure subclasses share this button text.
     */
    override val btnName: Int
        get() = StringResourceIds.event_click_fail_button

}
