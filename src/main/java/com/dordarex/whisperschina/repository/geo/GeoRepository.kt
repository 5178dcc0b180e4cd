/*
 * Turns addresses into coordinates and coordinates into address details through the TencentSearch
 * client. Each call suspends the coroutine until the client's callback arrives. Both methods build
 * a request parameter and pass it to the client with a listener. They then resume from inside
 * onSuccess or onFailure. A failed lookup gives a null coordinate or an error Resource rather than
 * a thrown exception.
 */
package com.dordarex.whisperschina.repository.geo

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import com.dordarex.whisperschina.service.wccs.model.Geo2AddressBean
import com.dordarex.whisperschina.service.wccs.model.Geo2AddressType
import com.dordarex.whisperschina.service.wvcs.model.LatLng
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.BaseObject
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.Address2GeoParam
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import com.tencent.lbssearch.`object`.result.Address2GeoResultObject
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class GeoRepository(
    private val tencentSearch: TencentSearch
) : IGeoRepository {
    /**
     * Returns the coordinate that the service reports for the address, optionally narrowed by
     * region. A failed request, or a result whose latLng is null, gives null.
     */
    override suspend fun address2geo(region: String?, address: String): LatLng? {
        Timber.d("address2geo $region $address")
        val param = Address2GeoParam()
            .region(region)
            .address(address)
        // suspendCancellableCoroutine lets the callback-based search resume this suspended call,
        // and each listener branch may resume it only once.
        return suspendCancellableCoroutine {
            tencentSearch.address2geo(param, object : HttpResponseListener<BaseObject> {
                override fun onFailure(statusCode: Int, message: String?, throwable: Throwable?) {
                    Timber.e("onFailure $statusCode, $message, $throwable")
                    it.resume(null)
                }

                override fun onSuccess(statusCode: Int, response: BaseObject?) {
                    Timber.d("onSuccess $statusCode, ${response?.toJson()}")
                    // Only an Address2GeoResultObject carries the result.latLng read here. Its
                    // latitude and longitude are put into a new instance of the app's own LatLng
                    // type.
                    if (response is Address2GeoResultObject) {
                        response.result.latLng?.let { latLng ->
                            it.resume(LatLng(latLng.latitude, latLng.longitude))
                        } ?: it.resume(null)
                    }
                }
            })
        }
    }

    override suspend fun geo2address(
        latLng: LatLng, policy: Int, personKey: String?
    ): Resource<Geo2AddressBean> {
        // The app's LatLng is converted into the map SDK's LatLng, which the request expects.
        // getPoi(true) asks for nearby POIs, searched within a radius of 200 using the caller's
        // policy.
        val param = Geo2AddressParam(
            com.tencent.tencentmap.mapsdk.maps.model.LatLng(latLng.latitude, latLng.longitude)
        )
            .getPoi(true)
            .setPoiOptions(
                Geo2AddressParam.PoiOptions().setRadius(200).setPolicy(policy)
            )
        return suspendCancellableCoroutine {
            tencentSearch.geo2address(param, object : HttpResponseListener<Geo2AddressResultObject> {
                override fun onFailure(statusCode: Int, message: String?, throwable: Throwable?) {
                    Timber.e("geo2Address failure $statusCode, $message, $throwable")
                    // The failure message and the throwable are wrapped in one Exception, so the
                    // caller gets an error Resource with null data.
                    it.resume(Resource.error(Exception(message, throwable), null))
                }

                override fun onSuccess(statusCode: Int, address: Geo2AddressResultObject?) {
                    Timber.d("geo2Address onSuccess $statusCode, ${address?.toJson()}")
                    // Only the first POI is used. A null response, a null result or an empty POI
                    // list all lead to the non-POI branch.
                    val poi = address?.result?.pois?.firstOrNull()
                    val result = if (poi != null) {
                        Geo2AddressBean(
                            title = poi.title,
                            country = address?.result?.ad_info?.nation,
                            region = address?.result?.ad_info?.province,
                            city = address?.result?.ad_info?.city,
                            district = address?.result?.ad_info?.district,
                            street = null,
                            address = poi.address,
                            type = Geo2AddressType.TENCENT_POI
                        )
                    } else {
                        // Without a POI there is no title, so the street and the full address come
                        // from the result itself. With a null response every field is null, but a
                        // bean is still returned.
                        Geo2AddressBean(
                            title = null,
                            country = address?.result?.ad_info?.nation,
                            region = address?.result?.ad_info?.province,
                            city = address?.result?.ad_info?.city,
                            district = address?.result?.ad_info?.district,
                            street = address?.result?.address_component?.street,
                            address = address?.result?.address,
                            type = Geo2AddressType.TENCENT_NON_POI
                        )
                    }
                    // Success is reported whenever onSuccess runs, even when the bean was built
                    // from a null response. The bean is wrapped in a WhispersResultBean whose code
                    // is fixed at 200.
                    it.resume(
                        Resource.success(
                            data = WhispersResultBean(200, "", result, 0, null, null)
                        )
                    )
                }
            })
        }
    }
}
