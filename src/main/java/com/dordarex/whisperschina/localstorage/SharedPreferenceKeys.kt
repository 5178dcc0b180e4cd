/*
 * Holds the string names under which values are saved to shared preferences, covering search,
 * survey drafts, one-time tip flags and lucky draw data.
 */
package com.dordarex.whisperschina.localstorage

class SharedPreferenceKeys {
    companion object {
        const val CONTENT_SEARCH_HISTORY: String = "content_search_history"
        const val CONTENT_SEARCH_PLACEHOLDER: String = "content_search_placeholder"
        const val TICKET_ASSIGNEE: String = "ticket_assignee"
        const val OWNER_SURVEY_RECOMMENDATION_DRAFT_KEY = "owner_survey_recommendation_draft"
        const val OWNER_SURVEY_SELF_NOMINATION_DRAFT_KEY = "owner_survey_self_nomination_draft"

        const val LOG_PASSWORD: String = "log_password"

        const val HAS_SHOW_NOTIFICATION_UPGRADE_DIALOG: String = "has_show_notification_upgrade_dialog"
        const val SHOW_TEST_VISUAL_TOOL: String = "show_test_visual_tool"
        const val VEHICLE_ORDER_JOURNEY_TIP_IS_SHOW = "vehicle_order_journey_tip_is_show"
        /**
         * Saved data is found by these string values, not by the constant names, so editing a
         * value such as this one orphans entries already stored.
         */
        const val VEHICLE_CD_GIFT_TIP_IS_SHOW = "vehicle_cd_git_tip_is_show"

        const val LUCKY_DRAW_ID = "lucky_draw_id"
        const val LUCKY_DRAW_TIP_CURRENT_TIMES = "lucky_draw_tip_times"
    }
}
