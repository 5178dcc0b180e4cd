/*
 * Failure content for the register-full case; it calls the base constructor without args, so args
 * is null, and reuses the common button text.
 */
package com.dordarex.whisperschina.feature.event.registration

import unnamed.StringResourceIds

class EventFailRegisterFullData : EventFailData() {

    override val title: Int
        get() = StringResourceIds.event_click_fail_register_full_title
    override val desc: Int
        get() = StringResourceIds.event_click_fail_register_full_desc
    override val btnName: Int
        get() = StringResourceIds.event_click_fail_button

}
