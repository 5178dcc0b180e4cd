/*
 * Implemented by types that provide a string key identifying a video.
 */
package com.dordarex.whisperschina.widget.video

interface VideoKey {
    fun uniqueVidKey(): String
}
