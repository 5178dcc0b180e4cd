/*
 * Sealed base for the typed section bodies, with an optional content type.
 */
package com.dordarex.whisperschina.feature.homepage.bean

sealed class ContentSectionBody(val contentType: String? = null)
