/*
 * Failed load; noData marks that no sections were held.
 */
package com.dordarex.whisperschina.feature.homepage.viewModel

data class LoadStatusError(val noData: Boolean, val exception: Exception?): LoadStatus()
