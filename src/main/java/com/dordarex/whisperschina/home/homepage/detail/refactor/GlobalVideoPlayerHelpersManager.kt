/*
 * Keeps a list of ExoPlayerHelper instances so one player can pause all the others, or all can be
 * paused or released together. addPlayer does not check for duplicates. releaseAllPlayers empties
 * the list, so any helper must be added again before the manager will pause it.
 */
package com.dordarex.whisperschina.home.homepage.detail.refactor

import com.dordarex.whisperschina.common.ExoPlayerHelper

class GlobalVideoPlayerHelpersManager {
    private val exoPlayerHelpers: MutableList<ExoPlayerHelper> = mutableListOf()

    fun addPlayer(exoPlayerHelper: ExoPlayerHelper) {
        exoPlayerHelpers.add(exoPlayerHelper)
    }

    /**
     * Removes one matching entry and returns false when the helper was not in the list.
     */
    fun removePlayer(exoPlayerHelper: ExoPlayerHelper): Boolean {
        return exoPlayerHelpers.remove(exoPlayerHelper)
    }

    fun pauseOtherPlayers(exoPlayerHelper: ExoPlayerHelper) {
        exoPlayerHelpers.forEach {
            // Skips the caller by equality, so every other registered helper is paused.
            if (it != exoPlayerHelper) {
                it.pausePlayer()
            }
        }
    }

    fun pauseAllPlayers() {
        exoPlayerHelpers.forEach {
            it.pausePlayer()
        }
    }

    fun releaseAllPlayers() {
        exoPlayerHelpers.forEach {
            it.killPlayer()
        }
        // Clearing after killPlayer drops every reference.
        exoPlayerHelpers.clear()
    }

}
