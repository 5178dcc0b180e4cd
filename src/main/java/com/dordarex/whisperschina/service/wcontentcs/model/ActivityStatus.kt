/*
 * Lists the states an activity list entry can report through its activityStatus field.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

enum class ActivityStatus {
    NOT_START,

    ON_GOING,

    SUBMIT,

    /**
     * user registered
     */
    REGISTERED,

    FINISHED,

    /**
     * registration full
     */
    REGISTRATION_FULL,

    COMPLETED,
}
