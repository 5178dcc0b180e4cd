/*
 * Carries a single greyStyle flag that cannot be null, unlike the one in GreyThemeBean.
 */
package com.dordarex.whisperschina.model.bean

data class GreyTheme(val greyStyle: Boolean)
