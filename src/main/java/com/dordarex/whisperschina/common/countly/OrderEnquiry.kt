/*
 * Holds one function that always returns the same view-name string.
 */
package com.dordarex.whisperschina.common.countly

object OrderEnquiry {

    fun getViewName(): String {
        return "garage:orderEnquiry"
    }

}
