/*
 * Common parent of every parsed section body, with an optional headline that defaults to null.
 */
package com.dordarex.whisperschina.feature.homepage.bean

sealed class BespokeSectionBody(open val headLine:String? = null)
