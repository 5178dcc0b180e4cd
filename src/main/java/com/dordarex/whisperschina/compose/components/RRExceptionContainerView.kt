/*
 * Chooses between content, an error view and a loading view from the loading flag and error. An
 * error takes precedence over both.
 */
package com.dordarex.whisperschina.compose.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView

@Composable
fun RRExceptionContainerView(
    isLoading: Boolean = false,
    error: Exception? = null,
    onClickToRetry: (() -> Unit)? = null,
    loadingView: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // Content shows only when neither loading nor failed.
    if (!isLoading && error == null) {
        content()
    }
    error?.let {
        ComposeErrorView(
            modifier = Modifier.fillMaxSize(),
            exception = it,
            reloadCall = {
                onClickToRetry?.invoke()
            }
        )
        // Returning here skips the loading view, so isLoading=true with an error still shows only
        // the error view.
        return
    }

    if (isLoading) {
        // A null loadingView leaves the loading state blank.
        loadingView?.invoke()
    }
}
