/*
 * Outcome of the last load; a null pageState means none has finished yet.
 */
package com.dordarex.whisperschina.home.profile.settings

enum class PageState {
    NORMAL,
    ERROR
}
