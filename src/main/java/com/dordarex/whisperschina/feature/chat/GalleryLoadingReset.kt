/*
 * Clears the chat view model's loading flag when run.
 */
package com.dordarex.whisperschina.feature.chat

internal class GalleryLoadingReset(private val chatFragment: ChatFragment) {
    fun run() {
        chatFragment.viewModel.setLoading(false)
    }
}
