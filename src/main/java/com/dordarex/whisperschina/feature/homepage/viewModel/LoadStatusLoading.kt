/*
 * Load in progress; noData is true when no sections were held.
 */
package com.dordarex.whisperschina.feature.homepage.viewModel

data class LoadStatusLoading(val noData: Boolean): LoadStatus()
