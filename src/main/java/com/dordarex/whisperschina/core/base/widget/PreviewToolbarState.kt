/*
 * Holds immutable toolbar inputs: image count, current page and two Boolean flags.
 */
package com.dordarex.whisperschina.core.base.widget

private data class PreviewToolbarState(
    val imageCount: Int,
    val currentPage: Int,
    val showDownloadAction: Boolean,
    val isClosing: Boolean
)
