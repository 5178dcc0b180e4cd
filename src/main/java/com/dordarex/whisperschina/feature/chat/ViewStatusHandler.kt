/*
 * Switches the chat screen between its web view and an error view as load statuses arrive. Success
 * shows the web view, hides the toolbar and clears any error view. Error does the reverse and
 * shows an error view whose retry action reloads the page. Any other status leaves the screen
 * unchanged.
 */
package com.dordarex.whisperschina.feature.chat

import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.ext.hideErrorView
import com.dordarex.whisperschina.core.base.ext.showErrorView
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import kotlinx.coroutines.flow.FlowCollector

internal class ViewStatusHandler(private val chatFragment: ChatFragment) : FlowCollector<ViewLoadStatus> {
    override suspend fun emit(value: ViewLoadStatus) {
        with(chatFragment) {
            when (value) {
                ViewLoadStatus.SUCCESS -> {
                    binding.webviewContainer.showUi()
                    binding.toolbar.hideUi()
                    // Removes an error view left on the container by an earlier failure.
                    hideErrorView(binding.webviewContainer)
                }

                // The toolbar is shown here, so it stays visible while the content is hidden.
                ViewLoadStatus.ERROR -> {
                    binding.webviewContainer.hideUi()
                    binding.toolbar.showUi()
                    // Retry reloads the web view
                    showErrorView(binding.webviewContainer) { reloadWebView() }
                }

                else -> Unit
            }
        }
    }
}
