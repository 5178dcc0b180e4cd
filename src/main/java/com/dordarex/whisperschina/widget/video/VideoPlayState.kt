/*
 * Playback states that VideoContainerView maps to cover, spinner or error displays.
 */
package com.dordarex.whisperschina.widget.video

enum class VideoPlayState {
    UNKNOWN, IDLE, BUFFERING, READY, ENDED, ERROR

}
