/*
 * Suspends forever, passing each view status from the view model to ViewStatusHandler.
 */
package com.dordarex.whisperschina.feature.chat

internal class ViewStatusCollector(private val chatFragment: ChatFragment) {
    suspend fun run(): Nothing = with(chatFragment) { viewModel.viewStatus.collect(ViewStatusHandler(this)) }
}
