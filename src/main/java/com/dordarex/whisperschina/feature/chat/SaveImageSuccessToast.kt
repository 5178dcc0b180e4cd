/*
 * Shows the chat image save success string as a toast; requireContext throws if the fragment is
 * detached.
 */
package com.dordarex.whisperschina.feature.chat

import com.dordarex.whisperschina.core.base.ext.showToast

internal class SaveImageSuccessToast(private val chatFragment: ChatFragment) {
    fun run() = chatFragment.requireContext().showToast(chatFragment.getString(R.string.chat_image_save_success))
}
