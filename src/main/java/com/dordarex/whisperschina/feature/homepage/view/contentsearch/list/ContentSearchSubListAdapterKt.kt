/*
 * Maps each ActivityStatus to the string resource id used for the status tag's text. Because the
 * when is returned without an else branch, it has to list every status. Adding a new
 * ActivityStatus value therefore breaks compilation here until a string is chosen for it.
 */
package com.dordarex.whisperschina.feature.homepage.view.contentsearch.list

import com.dordarex.whisperschina.service.wcontentcs.model.ActivityStatus

fun ActivityStatus.getEventStatusDisplayStatus(): Int {
    return when (this) {
        ActivityStatus.NOT_START -> {
            unnamed.StringResourceIds2.homepage_event_tag_not_start
        }
        ActivityStatus.ON_GOING -> {
            unnamed.StringResourceIds2.homepage_event_tag_on_going
        }
        ActivityStatus.SUBMIT -> {
            unnamed.StringResourceIds2.homepage_event_tag_submit
        }
        ActivityStatus.REGISTERED -> {
            unnamed.StringResourceIds2.homepage_event_tag_registered
        }
        ActivityStatus.FINISHED -> {
            unnamed.StringResourceIds2.homepage_event_tag_finished
        }
        ActivityStatus.REGISTRATION_FULL -> {
            unnamed.StringResourceIds2.homepage_event_tag_registration_full
        }
        ActivityStatus.COMPLETED ->{
            unnamed.StringResourceIds2.homepage_event_tag_completed
        }
    }
}
