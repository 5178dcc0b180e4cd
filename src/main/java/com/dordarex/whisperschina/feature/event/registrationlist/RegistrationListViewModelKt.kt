/*
 * Converts a service ActivityStatus into the EventDisplayStatus used for drawing its tag.
 */
@file:JvmName("RegistrationListViewModelKt")

package com.dordarex.whisperschina.feature.event.registrationlist

import com.dordarex.whisperschina.service.wcontentcs.model.ActivityStatus

internal fun ActivityStatus.getEventStatusDisplayStatus(): EventDisplayStatus {
    // The when has no else branch, so this compiles only while its seven branches cover every
    // ActivityStatus value.
    return when(this) {
        ActivityStatus.NOT_START -> EventDisplayStatus.NOT_START
        ActivityStatus.ON_GOING -> EventDisplayStatus.ON_GOING
        ActivityStatus.SUBMIT -> EventDisplayStatus.SUBMIT
        ActivityStatus.REGISTERED -> EventDisplayStatus.REGISTERED
        ActivityStatus.FINISHED -> EventDisplayStatus.FINISHED
        ActivityStatus.REGISTRATION_FULL -> EventDisplayStatus.REGISTRATION_FULL
        ActivityStatus.COMPLETED -> EventDisplayStatus.COMPLETED
    }
}
