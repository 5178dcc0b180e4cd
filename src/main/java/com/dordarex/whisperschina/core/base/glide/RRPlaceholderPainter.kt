/*
 * Renders the placeholder logo drawable into a Compose ImageBitmap of the given size and type.
 */
package com.dordarex.whisperschina.core.base.glide

import android.content.Context
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import unnamed.DrawableIds4

fun getRRPlaceholderByType(
    context: Context,
    width: Int,
    height: Int,
    placeType: PlaceholderType = PlaceholderType.TypeCenterMin,
): ImageBitmap {
    // core-ktx toBitmap sets these bounds to width by height before drawing, so the centring math
    // uses the requested size.
    return GlidePlaceholderDrawable(
        context = context,
        res = context.resources,
        resource = DrawableIds4.base_ic_placeholder_logo,
        placeType = placeType,
    )
        .toBitmap(width, height)
        .asImageBitmap()
}
