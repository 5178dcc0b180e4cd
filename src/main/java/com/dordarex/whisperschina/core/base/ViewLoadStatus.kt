/*
 * Four view load states with no loading state, unlike ViewStatusWithLoading.
 */
package com.dordarex.whisperschina.core.base

enum class ViewLoadStatus {
    IDLE,
    EMPTY,
    ERROR,
    SUCCESS
}
