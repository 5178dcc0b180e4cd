/*
 * Implements IPreferredDealerService by building request bodies from plain arguments and calling
 * PreferredDealerClient inside doAction, inherited from BaseNetworkService, which yields a
 * Resource from the client's WhispersResultBean. The service keeps no state beyond the client, so
 * no call depends on an earlier one having run.
 */
package com.dordarex.whisperschina.service.preferreddealer.service

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.service.BaseNetworkService
import com.dordarex.whisperschina.service.preferreddealer.bean.LOSDealer
import com.dordarex.whisperschina.service.preferreddealer.request.PreferredDealerUpdateRequest
import com.dordarex.whisperschina.service.preferreddealer.request.QueryPreferredDealerRequest

class PreferredDealerService(
    private val client: PreferredDealerClient
) : BaseNetworkService(), IPreferredDealerService {
    override suspend fun queryLOSDealerList(): Resource<List<LOSDealer>> {
        return doAction {
            client.queryLOSDealerList()
        }
    }

    /**
     * Packs the two arguments into PreferredDealerUpdateRequest; deletePreferredDealer builds the
     * same body and differs only in the client method, and so the endpoint, it calls.
     */
    override suspend fun updatePreferredDealer(vin: String, dealerNo: String): Resource<Any> {
        return doAction {
            client.updatePreferredDealer(
                PreferredDealerUpdateRequest(
                    vin = vin,
                    dealerNo = dealerNo
                )
            )
        }
    }

    override suspend fun deletePreferredDealer(vin: String, dealerNo: String): Resource<Any> {
        return doAction {
            client.deletePreferredDealer(
                PreferredDealerUpdateRequest(
                    vin = vin,
                    dealerNo = dealerNo
                )
            )
        }
    }

    /**
     * The result type is a single LOSDealer, so the server data for this vin is read as one dealer
     * object, not a list.
     */
    override suspend fun queryPreferredDealer(vin: String): Resource<LOSDealer> {
        return doAction {
            client.queryPreferredDealer(
                QueryPreferredDealerRequest(
                    vin = vin
                )
            )
        }
    }
}
