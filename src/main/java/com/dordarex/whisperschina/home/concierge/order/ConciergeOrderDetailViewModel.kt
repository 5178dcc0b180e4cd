/*
 * Loads one concierge order's detail and publishes the result, then turns the order's address into
 * a LatLng. After a successful load, up to three geocoding queries run in a chain. The first uses
 * the city as the region and the address as the query. The second keeps the city region but puts
 * the city in front of the address. The third sends the address alone with no region. Each query
 * runs in its own viewModelScope coroutine, and the next one starts only when the previous returns
 * null. The order is re-read from the published resource at every step.
 */
package com.dordarex.whisperschina.home.concierge.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.model.bean.ConciergeOrderRightBean
import com.dordarex.whisperschina.network.service.IConciergeService
import com.dordarex.whisperschina.repository.geo.IGeoRepository
import com.dordarex.whisperschina.service.wvcs.model.LatLng
import kotlinx.coroutines.launch

class ConciergeOrderDetailViewModel(
    private val conciergeService: IConciergeService,
    private val geoRepository: IGeoRepository
) : BaseViewModel() {

    private val _orderDetailResourceData = MutableLiveData<Resource<*>?>()
    val orderDetailResourceData: LiveData<Resource<*>?> = _orderDetailResourceData

    private var _location = MutableLiveData<LatLng?>(null)
    var location: LiveData<LatLng?> = _location

    fun queryOrderDetail(orderId: String) {
        viewModelScope.launch {
            val resource =
                conciergeService.queryOrderDetail(
                    orderId
                )
            // The detail is published before geocoding starts because every geocoding step reads
            // the order back from this value.
            _orderDetailResourceData.value = resource
            if (resource.isSuccess) {
                address2geoFirst()
            }
        }
    }

    private suspend fun address2geo(region: String?, address: String) =
        geoRepository.address2geo(region, address)

    private fun address2geoFirst() {
        // Geocoding is skipped once a location exists, so loading the detail again does not query
        // again.
        if (null == _location.value) {
            (_orderDetailResourceData.value as? Resource<*>)?.data?.data?.let { any ->
                (any as ConciergeOrderRightBean).let { orderRightBean ->
                    viewModelScope.launch {
                        // A null address becomes an empty query string, and a null result moves on
                        // to the second query.
                        address2geo(orderRightBean.city, orderRightBean.address ?: "")
                            ?.let {
                                // 转换成功
                                _location.value = it
                            } ?: kotlin.run {
                            // 转换失败使用第二种，使用城市+详细地址
                            address2geoSecond()
                        }
                    }
                }
            }
        }
    }

    private fun address2geoSecond() {
        (_orderDetailResourceData.value as? Resource<*>)?.data?.data?.let { any ->
            (any as ConciergeOrderRightBean).let { orderRightBean ->
                viewModelScope.launch {
                    // For example, city "A" with address "B" sends "AB" with region "A".
                    address2geo(orderRightBean.city, "${orderRightBean.city}${orderRightBean.address ?: ""}")
                        ?.let {
                            // 转换成功
                            _location.value = it
                        } ?: kotlin.run {
                        // 转换失败使用第三种，仅使用详细地址
                        address2geoThird()
                    }
                }
            }
        }
    }

    private fun address2geoThird() {
        (_orderDetailResourceData.value as? Resource<*>)?.data?.data?.let { any ->
            (any as ConciergeOrderRightBean).let { orderRightBean ->
                viewModelScope.launch {
                    // This is the last query; if it also returns null, location stays null.
                    address2geo(null, orderRightBean.address ?: "")
                        ?.let {
                            // 转换成功
                            _location.value = it
                        }
                }
            }
        }
    }


}
