/*
 * Pairs the history list with the video flag, the shape HistoryCollector expects.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

internal suspend fun combineHistory(history: List<String>, isVideo: Boolean): Pair<List<String>, Boolean> =
        history to isVideo
