package com.dordarex.whisperschina.feature.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dordarex.whisperschina.feature.chat.databinding.FragmentChatBinding

/**
 * Passed where an (inflater, parent, attachToParent) factory is expected; forwards all three
 * arguments unchanged.
 */
internal object FragmentChatBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentChatBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentChatBinding = FragmentChatBinding.inflate(p1, p2, p3)
}
