/*
 * Holds the current page number, resetting it to PAGE_FIRST when given null.
 */
package com.dordarex.whisperschina.core.base.pagingsource

open class PagingPageNoViewModel<T : Any, U> : PagingViewModel<T, U>() {

    var pageNo: Int = PAGE_FIRST

    override fun constructPageNo(pageNo: Int?) {
        this.pageNo = pageNo ?: PAGE_FIRST
    }
}
