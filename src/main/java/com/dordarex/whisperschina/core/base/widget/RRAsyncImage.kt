/*
 * Shows a network image through Coil, with a generated placeholder bitmap both while loading and
 * on error. The placeholder is sized from the explicit width or height, else from the size
 * reported by onSizeChanged, else a 100 dp default. A null or empty url shows only that
 * placeholder; otherwise the request comes from the injected BaseModuleInterface.
 */
package com.dordarex.whisperschina.core.base.widget

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.getRRPlaceholderByType
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreviewWrapSize
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

import org.koin.compose.koinInject

/**
 * Fallback placeholder side used before any measured size exists.
 */
private val DEFAULT_PLACEHOLDER_SIZE = 100.dp

/**
 * 统一封装的图片组件，通过 BaseModuleInterface.createCoilUrlAuthHeaderRequest 构建 Coil 请求，
 * 加载中与加载失败时展示占位图。
 *
 * @param url 图片地址，为空时直接展示占位图。
 * @param placeholderType 占位图类型，默认使用 [PlaceholderType.TypeCenterMin]。
 */
@Composable
fun RRAsyncImage(
    url: String?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Crop,
    width: Dp = Dp.Unspecified,
    height: Dp = Dp.Unspecified,
    placeholderType: PlaceholderType? = PlaceholderType.TypeCenterMin
) {
    // Starts at zero, so the first composition uses the default size and the first measurement
    // recomposes with the real one.
    var fillSize by remember { mutableStateOf(IntSize.Zero) }
    val fillModifier = modifier.onSizeChanged { fillSize = it }
    val context = LocalContext.current
    val density = LocalDensity.current
    // An explicit width wins, e.g. 50.dp at density 2 gives 100 px; otherwise the measured width,
    // else 100 dp in pixels.
    val placeholderWidth =
        if (width != Dp.Unspecified) {
            density.run { width.roundToPx() }
        } else {
            if (fillSize.width > 0) {
                fillSize.width
            } else {
                density.run { DEFAULT_PLACEHOLDER_SIZE.roundToPx() }
            }
        }

    // Resolved the same way as width but independently, so one side may be explicit while the
    // other is measured or defaulted.
    val placeholderHeight =
        if (height != Dp.Unspecified) {
            density.run { height.roundToPx() }
        } else {
            if (fillSize.height > 0) {
                fillSize.height
            } else {
                density.run { DEFAULT_PLACEHOLDER_SIZE.roundToPx() }
            }
        }

    // Keyed on pixel size and type, so the bitmap is regenerated only when one of them changes; a
    // null type falls back to TypeCenterMin.
    val placeholderPainter =
        remember(context, placeholderWidth, placeholderHeight, placeholderType) {
            BitmapPainter(
                getRRPlaceholderByType(
                    context = context,
                    width = placeholderWidth,
                    height = placeholderHeight,
                    placeType = placeholderType ?: PlaceholderType.TypeCenterMin
                )
            )
        }
    // With no url, nothing is injected or requested and only the placeholder is drawn.
    if (url.isNullOrEmpty()) {
        Image(
            painter = placeholderPainter,
            contentDescription = contentDescription,
            modifier = fillModifier,
            contentScale = contentScale
        )
        return
    }

    // Not remembered, so the request is rebuilt on every recomposition of this composable.
    val baseModuleInterface = koinInject<BaseModuleInterface>()
    val imageRequest = baseModuleInterface.createCoilUrlAuthHeaderRequest(url, context)

    // The same painter serves as loading and error image, and fillModifier keeps reporting size
    // for the placeholder.
    AsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        modifier = fillModifier,
        placeholder = placeholderPainter,
        error = placeholderPainter,
        contentScale = contentScale
    )
}

// 预览组件
@WhispersPreviewWrapSize
@Composable
private fun RRAsyncImagePreview() {
    WhispersTheme {
    }
}
