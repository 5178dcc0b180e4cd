/*
 * Turns coordinates into an address through the geo repository. Outside China it first fetches a
 * secret key and passes it along; inside China the key stays null.
 */
package com.dordarex.whisperschina.home.garage.location

import com.dordarex.whisperschina.home.garage.GarageFeatureManager
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.repository.geo.IGeoRepository
import com.dordarex.whisperschina.repository.secretkey.ISecretKeyRepository
import com.dordarex.whisperschina.service.wccs.model.Geo2AddressBean
import com.dordarex.whisperschina.service.wvcs.model.LatLng

class Geo2AddressUseCase(
        private val geoRepository: IGeoRepository,
        private val secretKeyRepository: ISecretKeyRepository
) {
    /**
     * policy defaults to 1 and is passed to the repository unchanged.
     */
    suspend fun geo2address(latLng: LatLng, policy: Int = 1): Resource<Geo2AddressBean> {
        var securityKey: String? = null
        // Outside China a secret key is required for the geo lookup
        if (!GarageFeatureManager.isCN) {
            securityKey = secretKeyRepository.querySecretKey()
            // A missing key ends the lookup with an error resource and null data, without calling
            // the geo repository.
            if (securityKey == null) return Resource.error(Exception(), null)
        }
        return geoRepository.geo2address(latLng, policy, securityKey)
    }
}
