/*
 * Holds a single brochure type string; data-class equality compares only that field.
 */
package com.dordarex.whisperschina.feature.homepage.request

data class BespokeBrochureRequest(
    val bespokeBrochureType: String
)
