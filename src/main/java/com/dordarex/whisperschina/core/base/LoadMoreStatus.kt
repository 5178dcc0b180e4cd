package com.dordarex.whisperschina.core.base

/**
 * State of the footer of a paged list.
 */
enum class LoadMoreStatus {
    IDLE,
    LOADING,
    ERROR,
    FINISH
}
