/*
 * Wraps a single address string as one request payload.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class Address2CoordinateRequest(val address: String)
