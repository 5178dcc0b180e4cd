/*
 * Greys out the whole activity by drawing its decor view through a hardware layer whose paint
 * strips all color, then records the grey state in the view model.
 */
package com.dordarex.whisperschina.home

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import kotlinx.coroutines.delay
import timber.log.Timber

internal suspend fun HomeActivity.enableGreyTheme(withDelay: Boolean) {
    // With withDelay false this is delay(0), which returns without waiting.
    delay(200L.takeIf { withDelay } ?: 0L)

    val paint = Paint()
    val matrix = ColorMatrix()

    // Saturation 0 turns each pixel into its grey luminance value.
    matrix.setSaturation(0F)
    paint.colorFilter = ColorMatrixColorFilter(matrix)

    window?.decorView?.setLayerType(View.LAYER_TYPE_HARDWARE, paint)

    themeConfigViewModel.inGreyStyle = true

    Timber.i("Activity enableGrey")
}
