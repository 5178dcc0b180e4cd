/*
 * Single stateless value, set after sections were received and cached.
 */
package com.dordarex.whisperschina.feature.homepage.viewModel

object LoadStatusSuccess : LoadStatus()
