/*
 * Suspends forever, passing each loading value from the view model to LoadingHandler.
 */
package com.dordarex.whisperschina.feature.chat

internal class LoadingCollector(private val chatFragment: ChatFragment) {
    suspend fun run(): Nothing = with(chatFragment) { viewModel.loading.collect(LoadingHandler(this)) }
}
