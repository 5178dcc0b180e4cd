/*
 * Wraps FragmentChatBinding.inflate as a Function3 object, so code expecting an inflater function
 * can build the chat view binding.
 */
package com.dordarex.whisperschina.feature.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dordarex.whisperschina.feature.chat.databinding.FragmentChatBinding

internal object FragmentChatBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentChatBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentChatBinding = FragmentChatBinding.inflate(inflater, parent, attachToParent)
}
