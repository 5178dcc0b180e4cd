/*
 * Declares a source-retained marker annotation with no members.
 */
package com.dordarex.whisperschina.widget

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
annotation class DividerType
