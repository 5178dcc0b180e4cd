/*
 * Loads a bitmap for the current model and passes it to the download click callback.
 */
package com.dordarex.whisperschina.core.base.widget

private suspend fun runPreviewDownload(downloadAction: PreviewDownloadAction) {
    downloadAction.onDownloadClick(loadBitmapFromModel(downloadAction.context, downloadAction.currentModel))
}
