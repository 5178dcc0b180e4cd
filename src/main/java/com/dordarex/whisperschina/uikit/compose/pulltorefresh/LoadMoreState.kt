/*
 * Enumerates three load-more outcomes: loading, no data and error.
 */
package com.dordarex.whisperschina.uikit.compose.pulltorefresh

enum class LoadMoreState {
    Loading, NoData, Error
}
