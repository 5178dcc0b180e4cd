/*
 * Attaches a viewPage string to a class, readable through reflection at runtime.
 */
package com.dordarex.whisperschina.route_annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Route (
    val viewPage: String,
)
