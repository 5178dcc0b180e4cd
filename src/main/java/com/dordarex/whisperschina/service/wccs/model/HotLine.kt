/*
 * Wraps one nullable hotline string, with data-class equality and copying.
 */
package com.dordarex.whisperschina.service.wccs.model

data class HotLine (
    val hotline:String?,
)
