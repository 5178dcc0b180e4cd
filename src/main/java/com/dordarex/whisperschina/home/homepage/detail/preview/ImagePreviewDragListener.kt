/*
 * Callbacks CustomDragPhotoView sends for drag progress, outcome and taps.
 */
package com.dordarex.whisperschina.home.homepage.detail.preview

interface ImagePreviewDragListener {
    fun dragExit()
    fun dragCancel()
    fun dragging()
    fun dragStart()
    fun viewTap()

}
