/*
 * The three lucky draw states a user can have: no win, win, or cancel.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

enum class UserLuckyDrawStatus {
    NO_WIN, WIN, CANCEL
}
