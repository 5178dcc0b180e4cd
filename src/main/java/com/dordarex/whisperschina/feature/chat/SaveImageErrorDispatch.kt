/*
 * Shows the image save error toast from any coroutine by switching to the fragment's main
 * dispatcher first.
 */
package com.dordarex.whisperschina.feature.chat

import kotlinx.coroutines.withContext

internal class SaveImageErrorDispatch(private val chatFragment: ChatFragment) {
    suspend fun run() {
        withContext(chatFragment.mainDispatcher) {
            SaveImageErrorToast(chatFragment).run()
        }
    }
}
