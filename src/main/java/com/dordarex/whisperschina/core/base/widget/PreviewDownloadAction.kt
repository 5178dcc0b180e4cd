/*
 * Groups a Context, a CoroutineScope, an untyped current model and a download callback that takes
 * a Bitmap.
 */
package com.dordarex.whisperschina.core.base.widget

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

private data class PreviewDownloadAction(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val currentModel: Any,
    val onDownloadClick: (Bitmap) -> Unit,
)
