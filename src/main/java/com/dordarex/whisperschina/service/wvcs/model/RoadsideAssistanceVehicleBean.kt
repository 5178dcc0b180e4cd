/*
 * Pairs a nullable VIN with a nullable full model name.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class RoadsideAssistanceVehicleBean(val vin: String?, val fullModelName: String?)
