/*
 * Names the two event tabs in display order, each holding the string resource used as its title.
 */
package com.dordarex.whisperschina.home.profile.event

import androidx.annotation.StringRes
import unnamed.StringResourceIds7

enum class EventTabs(@StringRes val tabName: Int) {
    ACTIVITY(StringResourceIds7.my_event_tab_activity_title),
    LUCKY_DRAW(StringResourceIds7.my_event_tab_lucky_draw_title),
}
