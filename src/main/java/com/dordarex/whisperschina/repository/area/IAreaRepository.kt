/*
 * Exposes the area fetch and a flow reporting whether the last fetch came from cache, remote or
 * failed.
 */
package com.dordarex.whisperschina.repository.area

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.cwus.bean.Area

import kotlinx.coroutines.flow.StateFlow

interface IAreaRepository {
    val areaLoadState: StateFlow<AreaLoadState>
    suspend fun getArea(): Resource<Area>
}
