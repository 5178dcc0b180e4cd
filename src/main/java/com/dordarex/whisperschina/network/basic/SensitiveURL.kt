/*
 * Identifies an endpoint by URL and HTTP method, defaulting to POST.
 */
package com.dordarex.whisperschina.network.basic

data class SensitiveURL(
    val url: String,
    val method: String = "POST"
)
