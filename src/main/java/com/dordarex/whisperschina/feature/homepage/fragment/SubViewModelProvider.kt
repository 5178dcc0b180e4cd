/*
 * Contract for looking up the sub-list search view model that belongs to a category string.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import com.dordarex.whisperschina.feature.homepage.viewModel.ContentSearchSubListViewModel

interface SubViewModelProvider {
    fun getViewModel(category: String): ContentSearchSubListViewModel
}
