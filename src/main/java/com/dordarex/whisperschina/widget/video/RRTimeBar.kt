package com.dordarex.whisperschina.widget.video

import android.content.Context
import android.util.AttributeSet
import androidx.media3.ui.DefaultTimeBar

/**
 * The video player's progress bar (exo_progress and the inline seek bar): media3's time bar with
 * its scrubber, position, buffered position and scrub listeners.
 */
class RRTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : DefaultTimeBar(context, attrs, defStyleAttr)
