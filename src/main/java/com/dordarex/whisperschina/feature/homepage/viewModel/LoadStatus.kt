/*
 * Root of the closed set of homepage loading states.
 */
package com.dordarex.whisperschina.feature.homepage.viewModel

sealed class LoadStatus
