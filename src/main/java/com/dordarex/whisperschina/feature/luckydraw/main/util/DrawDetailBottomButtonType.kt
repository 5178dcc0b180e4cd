/*
 * Lists the bottom buttons of a user's draw detail screen, each paired with the string resource id
 * of its title.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.util

import unnamed.StringResourceIds

enum class DrawDetailBottomButtonType(val titleResource: Int) {
    CreateAddress(StringResourceIds.lucky_draw_user_draw_detail_button_create_address),
    EditAddress(StringResourceIds.lucky_draw_user_draw_detail_button_edit_address),
    ContactForConsultation(StringResourceIds.lucky_draw_user_draw_detail_button_contact_consultation)
}
