/*
 * Helpers for a video player's gesture controls: deciding which half of a view or of the screen a
 * touch x falls in, reading and setting window brightness and media volume as fractions, and
 * formatting play positions as clock strings. Readers return fractions rounded half-up to two
 * decimals, and setters convert fractions back to system units where needed.
 */
package com.dordarex.whisperschina.widget.video

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.view.View

import com.dordarex.whisperschina.core.utilities.ScreenUtils

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Formatter
import java.util.Locale

import timber.log.Timber

object VideoUtils {
    /**
     * A touch exactly at the midpoint is neither left nor right; integer halving of an odd width,
     * e.g. 101, puts the midpoint at 50.
     */
    fun isInLeft(view: View, xPos: Int): Boolean = xPos < view.measuredWidth / 2
    fun isInRight(view: View, xPos: Int): Boolean = xPos > view.measuredWidth / 2

    /**
     * Changes only this activity's window, not the system setting, and does nothing for a null
     * activity; reassigning attributes is what makes the window apply the change.
     */
    fun setCurrentWindowBrightness(activity: Activity?, brightness: Float) {
        Timber.e("setCurrentWindowBrightness=$brightness")
        val lp = activity?.window?.attributes
        lp?.screenBrightness = brightness
        activity?.window?.attributes = lp
    }

    fun getCurrentWindowBrightness(activity: Activity?): Float {
        if (activity == null) {
            return 1f
        }
        // -1 means the window follows the system brightness, so the system setting is scaled to
        // 0–1 instead, e.g. 128/255 rounds half-up to 0.50.
        var brightness = activity.window?.attributes?.screenBrightness ?: -1f
        Timber.e("getCurrentWindowBrightness=$brightness")
        if (brightness == -1f) {
            brightness = BigDecimal(getSystemScreenBrightness(activity.baseContext))
                .divide(BigDecimal(255), 2, RoundingMode.HALF_UP).toFloat()
        }
        return brightness
    }

    /**
     * Unlike getCurrentWindowBrightness, returns -1 as is rather than falling back to the system
     * value.
     */
    fun getCurrentRealWindowBrightness(activity: Activity?): Float =
        activity?.window?.attributes?.screenBrightness ?: -1f

    /**
     * Same midpoint rule as the view-based overloads, measured against the full screen width.
     */
    fun isInLeft(context: Context, xPos: Int): Boolean =
        xPos < ScreenUtils.getScreenW(context) / 2

    fun isInRight(context: Context, xPos: Int): Boolean =
        xPos > ScreenUtils.getScreenW(context) / 2

    fun getCurrentMediaVolume(context: Context): Float {

        // Current music-stream volume as a fraction of its maximum, e.g. 7 of 15 gives 0.47; a
        // maximum of 0 would make BigDecimal.divide throw.
        var vInt =
            BigDecimal(getCurrentMediaVolumeValue(context)).divide(
                BigDecimal(
                    getSystemMediaMaxVolume(
                        context
                    )
                ), 2, RoundingMode.HALF_UP
            ).toFloat()
        return vInt

    }

    private fun getCurrentMediaVolumeValue(context: Context): Int {
        val mAudioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    }

    private fun getSystemMediaMaxVolume(context: Context): Int {
        val mAudioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    fun setCurrentMediaVolume(context: Context, vFloat: Float) {
        val systemMediaMaxVolume = getSystemMediaMaxVolume(context)
        // Truncates toward zero, e.g. 0.5 of 15 is 7.5 and becomes 7; values above 1 are capped at
        // the maximum. The flags show the system volume UI and play its feedback sound.
        var vInt = (vFloat * systemMediaMaxVolume).toInt()
        vInt = if (vInt <= systemMediaMaxVolume) vInt else systemMediaMaxVolume
        val mAudioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vInt, AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND)
    }

    fun getSystemScreenBrightness(context: Context): Int {
        // Falls back to 125 when the setting is absent; getCurrentWindowBrightness divides this
        // value by 255.
        return Settings.System.getInt(
            context.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS, 125
        )
    }

    fun getStringForTime(timeMs: Long): String {
        val sb = StringBuilder()
        val formatter = Formatter(sb, Locale.getDefault())
        // -9223372036854775807 marks an unset time and is shown as zero
        val time = if (timeMs != -9223372036854775807L) timeMs else 0L
        val negativePrefix = if (time < 0) "-" else ""
        // Rounds to the nearest second, e.g. 61,499 ms gives 61 s and 61,500 ms gives 62 s, shown
        // as 01:02.
        val roundedSeconds = (Math.abs(time) + 500) / 1000
        val seconds = roundedSeconds % 60
        val minutes = roundedSeconds / 60 % 60
        val hours = roundedSeconds / 3600
        // Clears the builder the formatter writes into, since format appends to it.
        sb.setLength(0)

        // Hours appear only when nonzero and are not zero-padded, e.g. 3,725,000 ms gives 1:02:05;
        // shorter times use mm:ss, and negatives get a leading minus, e.g. -5,000 ms gives -00:05.
        val newTime = if (hours > 0) {
            formatter.format("%s%d:%02d:%02d", negativePrefix, hours, minutes, seconds).toString()
        } else {
            formatter.format("%s%02d:%02d", negativePrefix, minutes, seconds).toString()
        }
        return newTime

    }
}
