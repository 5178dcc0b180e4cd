/*
 * Reports a sub-page's error or empty result by its id.
 */
package com.dordarex.whisperschina.home.homepage

interface FragmentChannel {
    fun getSubPageError(id: Int)

    fun getSubPageNoData(id: Int)
}
