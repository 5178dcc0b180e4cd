/*
 * Declares one callback, backToTop, with no parameters and no result.
 */
package com.dordarex.whisperschina.core.base

interface IBackToTopFragment {

    fun backToTop()
}
