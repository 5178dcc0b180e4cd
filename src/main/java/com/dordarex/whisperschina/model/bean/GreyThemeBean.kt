/*
 * Holds the greyStyle flag as a nullable Boolean, so null, true and false are three distinct
 * states.
 */
package com.dordarex.whisperschina.model.bean

data class GreyThemeBean(
    val greyStyle: Boolean?
)
