/*
 * Declares a marker annotation that is kept only in source.
 */
package com.dordarex.whisperschina.widget

@Retention(AnnotationRetention.SOURCE)
annotation class CurvedArcDirection
