/*
 * Supplies ContentSearchSubListViewModel to ViewModelProvider with a fixed category and data
 * source; a request for any other class throws IllegalArgumentException.
 */
package com.dordarex.whisperschina.feature.homepage.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource

class ContentSearchSubListViewModelFactory(
    private val category: String,
    private val service: IWContentCSRemoteDataSource
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of the view model, such as ViewModel itself.
        return if (modelClass.isAssignableFrom(ContentSearchSubListViewModel::class.java)) {
            ContentSearchSubListViewModel(category, service) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
