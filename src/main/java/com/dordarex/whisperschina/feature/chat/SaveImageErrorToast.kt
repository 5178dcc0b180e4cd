/*
 * Shows the chat image save error string as a toast; requireContext throws if the fragment is
 * detached.
 */
package com.dordarex.whisperschina.feature.chat

import com.dordarex.whisperschina.core.base.ext.showToast

internal class SaveImageErrorToast(private val chatFragment: ChatFragment) {
    fun run() = chatFragment.requireContext().showToast(chatFragment.getString(R.string.chat_image_save_error))
}
