/*
 * Mirrors each loading value on the host activity: true shows its loading state, false ends it.
 */
package com.dordarex.whisperschina.feature.chat

import com.dordarex.whisperschina.core.base.ext.setLoading
import com.dordarex.whisperschina.core.base.ext.setLoadingFinished
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingHandler(private val chatFragment: ChatFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(chatFragment) {
            // With no attached activity, the value is ignored.
            if (value) activity?.setLoading() else activity?.setLoadingFinished()
        }
    }
}
