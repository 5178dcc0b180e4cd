/*
 * Fetches telematic states from garageRepository and returns the Resource unchanged, as a suspend
 * extension.
 */
package com.dordarex.whisperschina.home.garage

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wvcs.model.TelematicStateBean

suspend fun GarageViewModel.queryTelematicStates(): Resource<List<TelematicStateBean>> {
    return garageRepository.getTelematicStates()
}
