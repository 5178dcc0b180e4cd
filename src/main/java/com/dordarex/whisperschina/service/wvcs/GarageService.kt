/*
 * Adapts a GarageClient into IGarageService by turning each call's arguments into a request object
 * and running the client call inside the inherited doAction. Whatever that block returns is handed
 * to doAction, which produces the Resource given to the caller. The only state is the injected
 * client, so the methods need no particular call order. Most methods pass their result straight
 * through. The 3D view config call keeps only the first entry of its list, and activation checks
 * the vehicle's vin locally before any client call.
 */
package com.dordarex.whisperschina.service.wvcs

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import com.dordarex.whisperschina.network.service.BaseNetworkService
import com.dordarex.whisperschina.service.wvcs.model.AlbumImage
import com.dordarex.whisperschina.service.wvcs.model.BusinessConflictBean
import com.dordarex.whisperschina.service.wvcs.model.CDPActivateRequest
import com.dordarex.whisperschina.service.wvcs.model.DeleteAlbumImagesRequest
import com.dordarex.whisperschina.service.wvcs.model.DeleteCoverImageRequest
import com.dordarex.whisperschina.service.wvcs.model.ECallContact
import com.dordarex.whisperschina.service.wvcs.model.FeatureCollectionResult
import com.dordarex.whisperschina.service.wvcs.model.FutureCollectionDetail
import com.dordarex.whisperschina.service.wvcs.model.GetECallContactListRequest
import com.dordarex.whisperschina.service.wvcs.model.GetFutureCollectionRequest
import com.dordarex.whisperschina.service.wvcs.model.GetOrderJourneyConfigRequest
import com.dordarex.whisperschina.service.wvcs.model.GetTelematicStatusRequestItem
import com.dordarex.whisperschina.service.wvcs.model.LSCRequest
import com.dordarex.whisperschina.service.wvcs.model.OrderConfirmationRequest
import com.dordarex.whisperschina.service.wvcs.model.OrderJourneyDetail
import com.dordarex.whisperschina.service.wvcs.model.Query3DViewsConfigRequest
import com.dordarex.whisperschina.service.wvcs.model.QueryAlbumImagesRequest
import com.dordarex.whisperschina.service.wvcs.model.QueryBusinessConflictRequest
import com.dordarex.whisperschina.service.wvcs.model.QueryVehicleOrderRequest
import com.dordarex.whisperschina.service.wvcs.model.ReadOrderJourneyVideoRequest
import com.dordarex.whisperschina.service.wvcs.model.RegisterAlbumImagesRequest
import com.dordarex.whisperschina.service.wvcs.model.RegisterCoverImageRequest
import com.dordarex.whisperschina.service.wvcs.model.RemoveVehicleRequest
import com.dordarex.whisperschina.service.wvcs.model.RoadsideAssistanceBean
import com.dordarex.whisperschina.service.wvcs.model.TelematicStateBean
import com.dordarex.whisperschina.service.wvcs.model.UpdateECallContactListRequest
import com.dordarex.whisperschina.service.wvcs.model.Vehicle3DViewConfig
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.service.wvcs.model.VehicleCoverImageBean
import com.dordarex.whisperschina.service.wvcs.model.VehicleOrderBean
import com.dordarex.whisperschina.service.wvcs.model.VehicleOrderConfig
import com.dordarex.whisperschina.service.wvcs.model.VehicleState

/**
 * The client is the only field and is never reassigned, so each method relies on nothing but its
 * own arguments.
 */
class GarageService(private val client: GarageClient) : BaseNetworkService(), IGarageService {

    /**
     * The request object is forwarded unchanged, and the client's result goes straight to
     * doAction.
     */
    override suspend fun orderConfirmationApi(request: OrderConfirmationRequest): Resource<String> {
        return doAction {
            client.orderConfirmation(request)
        }
    }


    /**
     * The client takes a list of model codes, so modelCode is wrapped as a one-element list. The
     * result is then rebuilt with every envelope field copied, but with data narrowed to one item.
     */
    override suspend fun query3DViewsConfigApi(modelCode: String): Resource<Vehicle3DViewConfig> {
        return doAction {
            val result = client.query3DViewsConfig(Query3DViewsConfigRequest(mutableListOf(modelCode)))
            // Only the first config of the returned list is of interest
            WhispersResultBean(
                result.code,
                result.msg,
                result.data?.firstOrNull(),
                result.subCode,
                result.subMsg,
                result.appMessageKey
            )
        }
    }

    /**
     * opportunityId may be null and is put into the request as it is, with no check here.
     */
    override suspend fun getOrderJourneyConfigApi(opportunityId: String?): Resource<List<OrderJourneyDetail>> {
        return doAction {
            client.getOrderJourneyConfig(GetOrderJourneyConfigRequest(opportunityId))
        }
    }

    /**
     * journeyStatus is nullable and is forwarded unchanged alongside the opportunity id.
     */
    override suspend fun readOrderJourneyVideoApi(opportunityId: String, journeyStatus: Int?): Resource<Any> {
        return doAction {
            client.readOrderJourneyVideo(ReadOrderJourneyVideoRequest(opportunityId, journeyStatus))
        }
    }

    override suspend fun getFutureCollectionDetailApi(opportunityId: String): Resource<FutureCollectionDetail> {
        return doAction {
            client.getFutureCollectionDetail(GetFutureCollectionRequest(opportunityId))
        }
    }

    override suspend fun getFutureCollectionListApi(): Resource<FeatureCollectionResult> {
        return doAction {
            client.getFutureCollectionList()
        }
    }

    override suspend fun getVehicleApi(): Resource<List<VehicleBean>> {
        return doAction {
            client.getVehicles()
        }
    }

    /**
     * mapNotNull drops vehicles whose vin is null, so the request can list fewer vins than
     * vehicles given. For example, three vehicles with one null vin send two vins. An empty
     * vehicle list still makes a call, with an empty vin list.
     */
    override suspend fun lastStatesCallApi(vehicles: List<VehicleBean>): Resource<List<VehicleState>> {
        return doAction {
            client.lastStatesCall(LSCRequest(vehicles.mapNotNull { it.vin }.toList()))
        }
    }

    /**
     * Unlike most methods here, the caller's list of items is sent as the request body itself,
     * without being wrapped in a request class.
     */
    override suspend fun getTelematicStatesApi(request: List<GetTelematicStatusRequestItem>): Resource<List<TelematicStateBean>> {
        return doAction {
            client.getTelematicsStates(request)
        }
    }

    override suspend fun getECallContactListApi(vin: String): Resource<List<ECallContact>> {
        return doAction {
            client.getECallContactList(GetECallContactListRequest(vin))
        }
    }

    /**
     * The vin and the full contact list go into one request, so the call sends the whole contact
     * list in a single request.
     */
    override suspend fun updateECallContactListApi(
        vin: String,
        eCallContacts: List<ECallContact>
    ): Resource<String> {
        return doAction {
            client.updateECallContactList(
                UpdateECallContactListRequest(
                    vin = vin,
                    eCallContacts = eCallContacts
                )
            )
        }
    }

    override suspend fun queryRoadsideAssistance(): Resource<RoadsideAssistanceBean> {
        return doAction {
            client.queryRoadsideAssistance()
        }
    }

    override suspend fun queryBusinessConflictApi(request: QueryBusinessConflictRequest): Resource<BusinessConflictBean> {
        return doAction {
            client.queryBusinessConflict(request)
        }
    }

    /**
     * The vin is wrapped in a request object; it is not checked here.
     */
    override suspend fun queryVehicleOrder(vin: String): Resource<VehicleOrderBean> {
        return doAction {
            client.queryVehicleOrder(QueryVehicleOrderRequest(vin = vin))
        }
    }

    override suspend fun getVehicleOrderConfigListApi(): Resource<List<VehicleOrderConfig>> {
        return doAction {
            client.getOrderConfigList()
        }
    }

    /**
     * eCallContacts is passed through as given; lmmEnabled maps to the request's lmmEnabled.
     */
    override suspend fun cdActivateApi(
        vehicle: VehicleBean,
        eCallContacts: List<ECallContact>,
        lmmEnabled: Boolean
    ): Resource<String> {
        // vehicle.vin is copied into a local first. A property of another class cannot be
        // smart-cast, but the local becomes non-null after the check and can be used inside the
        // doAction lambda.
        val vehicleVin = vehicle.vin
        // Only a null vin is rejected here; any non-null vin is sent to the client.
        if (vehicleVin == null) {
            val e = IllegalArgumentException("Vehicle vin is empty")
            // The error Resource carries the exception and null data, and doAction is never
            // entered.
            return Resource.error(e, null)
        } else {
            return doAction {
                client.cdActivate(
                    CDPActivateRequest(
                        vin = vehicleVin,
                        eCallContacts = eCallContacts,
                        lmmEnabled = lmmEnabled
                    )
                )
            }
        }
    }

    /**
     * Only the request is handed to the client; the album image calls below follow the same
     * pattern.
     */
    override suspend fun queryAlbumImagesApi(
        request: QueryAlbumImagesRequest,
        vin: String?
    ): Resource<List<AlbumImage>> {
        return doAction {
            client.queryAlbumImages(request)
        }
    }

    override suspend fun registerAlbumImagesApi(
        request: RegisterAlbumImagesRequest,
        vin: String?
    ): Resource<List<AlbumImage>> {
        return doAction {
            client.registerAlbumImages(request)
        }
    }

    override suspend fun deleteAlbumImagesApi(
        request: DeleteAlbumImagesRequest,
        vin: String?
    ): Resource<Any> {
        return doAction {
            client.deleteAlbumImages(request)
        }
    }

    /**
     * The cover image calls use the same pattern as the album calls, forwarding the caller's
     * request object to the client.
     */
    override suspend fun registerCoverImageApi(
        request: RegisterCoverImageRequest,
        vin: String?
    ): Resource<VehicleCoverImageBean> {
        return doAction {
            client.registerCoverImage(request)

        }
    }

    override suspend fun deleteCoverImageApi(
        request: DeleteCoverImageRequest,
        vin: String?
    ): Resource<Any> {
        return doAction {
            client.deleteCoverImage(request)
        }
    }

    /**
     * Unlike cdActivateApi, a missing vin does not stop the call here.
     */
    override suspend fun removeVehicleApi(
        reason: String,
        vehicle: VehicleBean,
    ): Resource<Any> {
        return doAction {
            // A null vin is replaced with an empty string, so the client call is always made.
            client.removeVehicle(RemoveVehicleRequest(reason, vehicle.vin ?: ""))
        }
    }

}
