/*
 * Forwards a tap offset, zoom state and transform callbacks to handleDoubleTapZoom unchanged.
 */
package com.dordarex.whisperschina.core.base.widget

import androidx.compose.ui.geometry.Offset

private suspend fun previewImageTapZoom(
    state: PreviewTapZoomState,
    tapOffset: Offset,
    callbacks: PreviewTransformCallbacks,
) = handleDoubleTapZoom(state, tapOffset, callbacks)
