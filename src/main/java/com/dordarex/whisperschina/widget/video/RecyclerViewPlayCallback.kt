/*
 * The scroll listener uses this contract to read the player's state constant and to pause or play
 * an adapter position.
 */
package com.dordarex.whisperschina.widget.video

interface RecyclerViewPlayCallback {
    companion object {
        /**
         * 初始化
         */
        const val STATE_INIT = 0

        /**
         * 播放中
         */
        const val STATE_PLAYING = 1

        /**
         * 暂停中
         */
        const val STATE_PAUSED = 2
    }

    val playState: Int

    fun pause()

    fun play(position: Int)
}
