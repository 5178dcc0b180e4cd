/*
 * Request carrying only vin and type, with no executionApi field.
 */
package com.dordarex.whisperschina.service.wrcs.model

data class RemoteLockControlRequestV2(val vin: String, val type: String)
