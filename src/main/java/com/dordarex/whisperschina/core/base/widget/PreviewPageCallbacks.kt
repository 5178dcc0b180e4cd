/*
 * Bundles three callbacks, each taking an Int plus a Boolean or Float.
 */
package com.dordarex.whisperschina.core.base.widget

private data class PreviewPageCallbacks(
    val onZoomStateChanged: (Int, Boolean) -> Unit,
    val onDragStateChanged: (Int, Boolean) -> Unit,
    val onDismissDragProgressChanged: (Int, Float) -> Unit
)
