/*
 * Holds only constants: calendar-provider content URIs, date patterns, the name and account values
 * for an app calendar, and a time-zone id.
 */
package com.dordarex.whisperschina.core.utilities

object CalendarUtil {
    private const val CALENDER_EVENT_URL = "content://com.android.calendar/events"
    private const val CALENDER_REMINDER_URL= "content://com.android.calendar/reminders"
    private const val CALENDAR_TIME_FORMAT = "yyyy-MM-dd HH:mm"
    private const val TIME_FORMAT_DAY = "yyyy-MM-dd"
    /**
     * In java.time pattern syntax the bracketed seconds are optional, so values with or without
     * seconds parse.
     */
    const val TIME_FORMAT = "yyyy-MM-dd HH:mm[:ss]"

    private const val CALENDER_URL = "content://com.android.calendar/calendars"
    private const val CALENDARS_NAME = "whispers"
    private const val CALENDARS_ACCOUNT_NAME = "whispers"
    private const val CALENDARS_ACCOUNT_TYPE = "com.android"
    private const val CALENDARS_DISPLAY_NAME = "whispers"
    private const val AREA = "Asia/Shanghai"

}
