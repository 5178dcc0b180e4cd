/*
 * Lists what started a search: the button, a history entry, a resume, or a retry.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

enum class SearchActionType {
    SEARCH_BUTTON,
    HISTORY,
    RESUME,
    RETRY
}
