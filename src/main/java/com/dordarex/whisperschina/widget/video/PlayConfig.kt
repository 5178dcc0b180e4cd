/*
 * Parcelable playback options: a scene, a mute flag, and recommend and save flags that default to
 * off.
 */
package com.dordarex.whisperschina.widget.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayConfig(
    var playScene: PlayScene,
    var mute: Boolean,
    var showRecommend: Boolean = false,
    var showSave: Boolean = false,
) : Parcelable
