/*
 * The same four view states as ViewLoadStatus, plus LOADING for loads in progress.
 */
package com.dordarex.whisperschina.core.base

enum class ViewStatusWithLoading {
    IDLE,
    EMPTY,
    ERROR,
    SUCCESS,
    LOADING
}
