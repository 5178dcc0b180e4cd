/*
 * Request holding vin and type, with executionApi defaulting to null.
 */
package com.dordarex.whisperschina.service.wrcs.model

data class RemoteLockControlRequestV1(
    val vin: String,
    val type: String,
    val executionApi: String? = null)
