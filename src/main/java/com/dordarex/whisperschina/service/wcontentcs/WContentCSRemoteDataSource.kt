/*
 * Maps every suspend call of IWContentCSRemoteDataSource onto one call of WContentCSClient, so
 * callers get network results as Resource values. Most methods take plain arguments (ids, paging
 * values, codes) and pack them into the matching request model before calling the client. Others
 * forward a request object the caller built, or call a client method that takes no arguments.
 * Every client call runs inside doAction, inherited from BaseNetworkService, and its result
 * becomes the method's return value. The class keeps no state of its own besides the injected
 * client, so any Resource wrapping or error handling comes from doAction, not from this file.
 */
package com.dordarex.whisperschina.service.wcontentcs

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.service.BaseNetworkService
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityAlbumListBean
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityDetailBean
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityDetailRequest
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityListBean
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityTagBean
import com.dordarex.whisperschina.service.wcontentcs.model.AlbumDetailRequest
import com.dordarex.whisperschina.service.wcontentcs.model.CDGiftBean
import com.dordarex.whisperschina.service.wcontentcs.model.CDGiftDeliveryBean
import com.dordarex.whisperschina.service.wcontentcs.model.CDGiftStatusDetailBean
import com.dordarex.whisperschina.service.wcontentcs.model.CancelRegistrationBean
import com.dordarex.whisperschina.service.wcontentcs.model.CancelRegistrationRequest
import com.dordarex.whisperschina.service.wcontentcs.model.ChatTokenResult
import com.dordarex.whisperschina.service.wcontentcs.model.ConciergeFiltersResponse
import com.dordarex.whisperschina.service.wcontentcs.model.ConciergeFirstScreenResponse
import com.dordarex.whisperschina.service.wcontentcs.model.ConciergeListByFiltersRequest
import com.dordarex.whisperschina.service.wcontentcs.model.ConciergeListByFiltersResponse
import com.dordarex.whisperschina.service.wcontentcs.model.ConciergeUpdateTipResponse
import com.dordarex.whisperschina.service.wcontentcs.model.ContentActionType
import com.dordarex.whisperschina.service.wcontentcs.model.ContentSearchCategories
import com.dordarex.whisperschina.service.wcontentcs.model.ContentSearchPlaceHolder
import com.dordarex.whisperschina.service.wcontentcs.model.EventAlbumDetailBean
import com.dordarex.whisperschina.service.wcontentcs.model.ExecuteLuckyDrawBean
import com.dordarex.whisperschina.service.wcontentcs.model.ExecuteLuckyDrawRequest
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitReservedDate
import com.dordarex.whisperschina.service.wcontentcs.model.HomePageCampaignBean
import com.dordarex.whisperschina.service.wcontentcs.model.HomePageCampaignTipBean
import com.dordarex.whisperschina.service.wcontentcs.model.InvitationListModel
import com.dordarex.whisperschina.service.wcontentcs.model.LuckyDrawHistoryBean
import com.dordarex.whisperschina.service.wcontentcs.model.MyRegisteredActivitiesListModel
import com.dordarex.whisperschina.service.wcontentcs.model.PrivacyToggleBean
import com.dordarex.whisperschina.service.wcontentcs.model.QueryActivityAlbumListRequest
import com.dordarex.whisperschina.service.wcontentcs.model.QueryActivityListRequest
import com.dordarex.whisperschina.service.wcontentcs.model.QueryCDGiftDeliveryRequest
import com.dordarex.whisperschina.service.wcontentcs.model.QueryCDGiftRequest
import com.dordarex.whisperschina.service.wcontentcs.model.QueryCDGiftStatusDetailRequest
import com.dordarex.whisperschina.service.wcontentcs.model.QueryContentByActionBean
import com.dordarex.whisperschina.service.wcontentcs.model.QueryContentByActionRequest
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitCitiesRequest
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitCitiesResponse
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitCouponDetailRequest
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitCouponDetailResponse
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitCouponsResponse
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitNetworksRequest
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitNetworksResponse
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitOrderDetailRequest
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitOrderDetailResponse
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitOrdersRequest
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitOrdersResponse
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitQrCodeRequest
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitQrCodeResponse
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitReservationFormRequest
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitReservationFormResponse
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitReservedDatesRequest
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitReservedStoresRequest
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitReservedStoresResponse
import com.dordarex.whisperschina.service.wcontentcs.model.QueryLuckyDrawBean
import com.dordarex.whisperschina.service.wcontentcs.model.QueryLuckyDrawDeliveryBean
import com.dordarex.whisperschina.service.wcontentcs.model.QueryLuckyDrawDeliveryRequest
import com.dordarex.whisperschina.service.wcontentcs.model.QueryLuckyDrawRequest
import com.dordarex.whisperschina.service.wcontentcs.model.QueryMyRegisteredActivitiesRequest
import com.dordarex.whisperschina.service.wcontentcs.model.QueryRegistrationDetailRequest
import com.dordarex.whisperschina.service.wcontentcs.model.QueryUserDrawBean
import com.dordarex.whisperschina.service.wcontentcs.model.QueryUserDrawDetailBean
import com.dordarex.whisperschina.service.wcontentcs.model.QueryUserDrawDetailRequest
import com.dordarex.whisperschina.service.wcontentcs.model.QueryUserDrawRequest
import com.dordarex.whisperschina.service.wcontentcs.model.ReceiveFreeBenefitCouponRequest
import com.dordarex.whisperschina.service.wcontentcs.model.ReceiveFreeBenefitCouponResponse
import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationActivityRequest
import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationDetailBean
import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationDetailRequest
import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationResult
import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationStatusDetailBean
import com.dordarex.whisperschina.service.wcontentcs.model.SearchContentBean
import com.dordarex.whisperschina.service.wcontentcs.model.SearchContentsRequest
import com.dordarex.whisperschina.service.wcontentcs.model.SubmitFreeBenefitReservationOrderRequest
import com.dordarex.whisperschina.service.wcontentcs.model.SubmitFreeBenefitReservationOrderResponse
import com.dordarex.whisperschina.service.wcontentcs.model.ToggleRequest
import com.dordarex.whisperschina.service.wcontentcs.model.ToggleType
import com.dordarex.whisperschina.service.wcontentcs.model.UpdateLuckyDrawDeliveryRequest
import com.dordarex.whisperschina.service.wcontentcs.model.UserGuideItemBean
import com.dordarex.whisperschina.service.wcontentcs.model.VehicleCDGiftBean

/**
 * The client is the only dependency and is fixed at construction. Each override below is a
 * one-line adapter: it builds or forwards a request, calls the same-named (or nearly same-named)
 * client method inside doAction, and returns the Resource unchanged. To add an endpoint, add the
 * interface method, the client method and a matching override here in the same shape.
 */
class WContentCSRemoteDataSource(private val client : WContentCSClient) :
    BaseNetworkService(), IWContentCSRemoteDataSource {
    /**
     * Pages by a nullable lastUpdateTime instead of a page number. A null value is passed into the
     * request as null; this method supplies no default. The caller decides what first-page and
     * next-page values mean.
     */
    override suspend fun queryMyRegistrationList(
        pageSize: Int,
        lastUpdateTime: Long?
    ): Resource<MyRegisteredActivitiesListModel> = doAction {
        client.queryMyRegistrationList(
            QueryMyRegisteredActivitiesRequest(
                pageSize = pageSize,
                lastUpdateTime = lastUpdateTime
            )
        )
    }

    /**
     * Same paging shape as queryMyRegistrationList: pageSize plus an optional lastUpdateTime, both
     * copied into the request by name.
     */
    override suspend fun queryUserDrawList(
        pageSize: Int,
        lastUpdateTime: Long?
    ): Resource<QueryUserDrawBean> = doAction {
        client.queryUserDrawList(
            QueryUserDrawRequest(
                pageSize = pageSize, lastUpdateTime = lastUpdateTime
            )
        )
    }

    /**
     * The single orderId string is the whole request body; it is not checked for blank or format
     * before being sent.
     */
    override suspend fun queryUserDrawDetail(orderId: String): Resource<QueryUserDrawDetailBean> =
        doAction {
            client.queryUserDrawDetail(QueryUserDrawDetailRequest(orderId = orderId))
        }

    /**
     * Unlike the lastUpdateTime-paged list calls, this one pages by pageNo. All three arguments
     * are Int, so the named arguments stop a silent swap of pageSize and pageNo.
     */
    override suspend fun queryActivityList(
        activityTagId: Int, pageSize: Int, pageNo: Int
    ): Resource<ActivityListBean> = doAction {
        client.queryActivityList(
            QueryActivityListRequest(
                activityTagId = activityTagId, pageSize = pageSize, pageNo = pageNo
            )
        )
    }

    /**
     * Keyed by a Long contentId. The next method takes the same id but uses a different request
     * type and client call.
     */
    override suspend fun queryActivityDetail(contentId: Long): Resource<ActivityDetailBean> =
        doAction {
            client.queryActivityDetail(ActivityDetailRequest(contentId = contentId))
        }

    /**
     * Shares contentId with queryActivityDetail. queryRegistrationDetailById further down looks a
     * registration up by a String registrationId instead.
     */
    override suspend fun queryRegistrationDetail(contentId: Long): Resource<RegistrationDetailBean> =
        doAction {
            client.queryRegistrationDetail(RegistrationDetailRequest(contentId = contentId))
        }

    /**
     * The caller builds the whole RegistrationActivityRequest; this method adds no fields and no
     * checks.
     */
    override suspend fun registerActivity(request: RegistrationActivityRequest): Resource<RegistrationResult> =
        doAction {
            client.registerActivity(
                request
            )
        }

    /**
     * Takes no arguments and returns the full toggle list in one Resource; no paging.
     */
    override suspend fun queryToggle(): Resource<List<PrivacyToggleBean>> =
        doAction { client.queryToggle() }

    override suspend fun updateToggle(
        toggleType: ToggleType, toggleStatus: Boolean
    ): Resource<Any> = doAction {
        // The toggle type goes to the request as whatever ToggleType.toString() returns, so
        // changing that toString changes the value the client sends. The arguments are positional
        // and must follow ToggleRequest's constructor order.
        client.updateToggle(
            ToggleRequest(
                toggleType.toString(), toggleStatus
            )
        )
    }

    /**
     * No arguments; the returned campaign bean comes straight from the client.
     */
    override suspend fun queryHomepageCampaign(): Resource<HomePageCampaignBean> =
        doAction { client.queryHomepageCampaign() }


    override suspend fun querySearchContents(
        searchWords: String, pageSize: Int, page: Int, category: String?
    ): Resource<SearchContentBean> = doAction {
        // The four arguments are positional. pageSize and page are both Int, so swapping them in
        // SearchContentsRequest's constructor would still compile but send the wrong values. A
        // null category is passed through unchanged.
        client.querySearchContents(SearchContentsRequest(searchWords, pageSize, page, category))
    }

    /**
     * Returns the categories whose values can feed the category argument of querySearchContents.
     */
    override suspend fun queryContentCategory(): Resource<ContentSearchCategories> =
        doAction { client.queryContentCategory() }

    /**
     * The three no-argument concierge queries below (tip, first screen, filters) differ only in
     * the client method they call.
     */
    override suspend fun queryConciergeUpdateTip(): Resource<ConciergeUpdateTipResponse> = doAction {
        client.queryConciergeUpdateTip()
    }

    override suspend fun queryConciergeFirstScreen(): Resource<ConciergeFirstScreenResponse> = doAction {
        client.queryConciergeFirstScreen()
    }

    override suspend fun queryConciergeFilters(): Resource<ConciergeFiltersResponse> = doAction {
        client.queryConciergeFilters()
    }

    /**
     * The caller builds the filter request, usually from values returned by queryConciergeFilters;
     * it is forwarded untouched.
     */
    override suspend fun queryConciergeListByFilters(request: ConciergeListByFiltersRequest): Resource<ConciergeListByFiltersResponse> = doAction {
        client.queryConciergeListByFilters(request)
    }

    override suspend fun queryFreeBenefitCoupons(): Resource<QueryFreeBenefitCouponsResponse> = doAction {
        client.queryFreeBenefitCoupons()
    }

    /**
     * Wraps the single couponId in ReceiveFreeBenefitCouponRequest; the response type is separate
     * from the coupon list returned by queryFreeBenefitCoupons.
     */
    override suspend fun receiveFreeBenefitCoupon(couponId: String): Resource<ReceiveFreeBenefitCouponResponse> = doAction {
        client.receiveFreeBenefitCoupon(ReceiveFreeBenefitCouponRequest(couponId))
    }

    /**
     * The detail request is built by the caller, unlike the other single-id free-benefit calls,
     * which build their own request here.
     */
    override suspend fun queryFreeBenefitCouponDetail(request: QueryFreeBenefitCouponDetailRequest): Resource<QueryFreeBenefitCouponDetailResponse> = doAction {
        client.queryFreeBenefitCouponDetail(request)
    }

    /**
     * equityCode is the only filter; the same code is also passed to queryFreeBenefitNetworks and
     * queryFreeBenefitReservedDates.
     */
    override suspend fun queryFreeBenefitCities(equityCode: String): Resource<QueryFreeBenefitCitiesResponse> = doAction {
        client.queryFreeBenefitCities(QueryFreeBenefitCitiesRequest(equityCode))
    }

    override suspend fun queryFreeBenefitNetworks(
        equityCode: String,
        cityCode: String,
        resourceName: String,
        skuCode: String,
        current: Int,
        size: Int,
    ): Resource<QueryFreeBenefitNetworksResponse> = doAction {
        // Named arguments copy each value into the field of the same name. current and size are
        // the paging values; for example, current = 2 and size = 10 are sent as given, with no
        // clamping here.
        client.queryFreeBenefitNetworks(
            QueryFreeBenefitNetworksRequest(
                equityCode = equityCode,
                cityCode = cityCode,
                resourceName = resourceName,
                skuCode = skuCode,
                current = current,
                size = size,
            )
        )
    }

    override suspend fun queryFreeBenefitOrders(request: QueryFreeBenefitOrdersRequest): Resource<QueryFreeBenefitOrdersResponse> = doAction {
        client.queryFreeBenefitOrders(request)
    }

    override suspend fun queryFreeBenefitOrderDetail(dragonPassOrderId: String): Resource<QueryFreeBenefitOrderDetailResponse> = doAction {
        // The order id parameter is wrapped alone in the detail request.
        client.queryFreeBenefitOrderDetail(QueryFreeBenefitOrderDetailRequest(dragonPassOrderId))
    }

    override suspend fun queryFreeBenefitQrCode(orderId: String): Resource<QueryFreeBenefitQrCodeResponse> = doAction {
        // Keyed by orderId, like queryFreeBenefitReservationForm below, each with its own request
        // type.
        client.queryFreeBenefitQrCode(QueryFreeBenefitQrCodeRequest(orderId))
    }

    override suspend fun queryFreeBenefitReservedStores(resourcePackageCode: String): Resource<QueryFreeBenefitReservedStoresResponse> = doAction {
        // resourcePackageCode is the only field sent.
        client.queryFreeBenefitReservedStores(QueryFreeBenefitReservedStoresRequest(resourcePackageCode))
    }

    override suspend fun queryFreeBenefitReservationForm(orderId: String): Resource<QueryFreeBenefitReservationFormResponse> = doAction {
        client.queryFreeBenefitReservationForm(QueryFreeBenefitReservationFormRequest(orderId))
    }

    /**
     * All three arguments are Strings passed positionally to QueryFreeBenefitReservedDatesRequest,
     * so their order must match that constructor exactly or values land in the wrong fields
     * without a compile error.
     */
    override suspend fun queryFreeBenefitReservedDates(resourceCode: String, saasNetworkId: String, equityCode: String): Resource<List<FreeBenefitReservedDate>> = doAction {
        client.queryFreeBenefitReservedDates(
            QueryFreeBenefitReservedDatesRequest(resourceCode, saasNetworkId, equityCode)
        )
    }

    /**
     * Forwards the caller-built reservation order; this method builds no part of the order.
     */
    override suspend fun submitFreeBenefitReservationOrder(request: SubmitFreeBenefitReservationOrderRequest): Resource<SubmitFreeBenefitReservationOrderResponse> = doAction {
        client.submitFreeBenefitReservationOrder(request)
    }

    override suspend fun queryInvitationList(): Resource<InvitationListModel> = doAction {
        // No arguments; the invitation list comes back whole, with no paging parameters.
        client.queryInvitationList()
    }

    override suspend fun saveLocation(): Resource<Any> = doAction {
        // The public name differs from the client method it calls, and it sends no location data
        // from this side; the client method takes no arguments. The payload type is Any, so
        // callers can rely only on the Resource itself, not on a typed body.
        client.saveUserLastActiveLocation()
    }

    override suspend fun querySearchPlaceHolder(): Resource<ContentSearchPlaceHolder> = doAction {
        client.querySearchPlaceHolder()
    }


    /**
     * Returns the activity tags whose ids are used as activityTagId in queryActivityList and
     * queryActivityAlbumListByType.
     */
    override suspend fun queryActivityType(): Resource<List<ActivityTagBean>> = doAction {
        client.queryActivityType()
    }

    override suspend fun queryActivityAlbumListByType(
        activityTagId: Int, pageSize: Int, lastUpdateTime: Long?
    ): Resource<ActivityAlbumListBean> = doAction {
        // Album paging uses a nullable lastUpdateTime cursor, while queryActivityList pages by
        // pageNo for the same activityTagId.
        client.queryActivityAlbumListByType(
            QueryActivityAlbumListRequest(
                activityTagId = activityTagId,
                pageSize = pageSize,
                lastUpdateTime = lastUpdateTime
            )
        )
    }

    override suspend fun queryEventAlbumDetail(albumId: String): Resource<EventAlbumDetailBean> = doAction {
        client.queryEventAlbumDetail(AlbumDetailRequest(albumId = albumId))
    }

    override suspend fun queryContentsByAction(
        lastUpdateTime: Long?, pageSize: Int, action: ContentActionType
    ): Resource<QueryContentByActionBean> = doAction {
        // The ContentActionType value goes into the request as the enum object itself.
        // updateToggle, by contrast, converts its type to a String first.
        client.queryContentsByAction(
            QueryContentByActionRequest(
                pageSize = pageSize, lastUpdateTime = lastUpdateTime, action = action
            )
        )
    }

    override suspend fun queryLuckyDrawHome(luckyDrawId : Int): Resource<QueryLuckyDrawBean> = doAction{
        // luckyDrawId is an Int here and in executeLuckyDraw. The delivery and CD-gift calls are
        // keyed by String order ids instead.
        client.queryLuckyDrawHome(QueryLuckyDrawRequest(luckyDrawId))
    }

    /**
     * A Resource can carry no history object, so callers must check its data for null.
     */
    override suspend fun queryLuckyDrawHistory(): Resource<LuckyDrawHistoryBean> = doAction {
        client.queryLuckyDrawHistory()
    }

    override suspend fun loginConciergeChat(): Resource<ChatTokenResult> = doAction {
        // No arguments; the chat token result is returned as-is.
        client.loginConciergeChat()
    }

    override suspend fun executeLuckyDraw(luckyDrawId : Int, giftBoxId: String): Resource<ExecuteLuckyDrawBean> = doAction {
        // The request is built into a local first, then sent; both ids are required, non-null
        // values.
        val data = ExecuteLuckyDrawRequest(luckyDrawId = luckyDrawId, giftBoxId = giftBoxId)
        client.executeLuckyDraw(data)
    }

    override suspend fun queryLuckyDrawDelivery(orderId : String): Resource<QueryLuckyDrawDeliveryBean> = doAction {
        // The orderId is wrapped alone. updateLuckyDrawDelivery below sends a caller-built request
        // instead.
        client.queryLuckyDrawDelivery(QueryLuckyDrawDeliveryRequest(orderId))
    }

    override suspend fun updateLuckyDrawDelivery(request: UpdateLuckyDrawDeliveryRequest): Resource<Any> = doAction {
        // The result type is Any, so success is judged from the Resource, not from a typed body.
        client.updateLuckyDrawDelivery(request)
    }

    /**
     * This builds the same QueryCDGiftRequest(vin) as queryCDGiftIntro; only the client endpoint
     * differs.
     */
    override suspend fun queryCDGiftStatusByVin(vin : String): Resource<VehicleCDGiftBean> = doAction  {
        client.queryCDGiftStatusByVin(QueryCDGiftRequest(vin))
    }

    override suspend fun queryCDGiftStatusDetail(orderId : String): Resource<CDGiftStatusDetailBean> = doAction  {
        client.queryCDGiftStatusDetail(QueryCDGiftStatusDetailRequest(orderId))
    }

    /**
     * vin is nullable here, unlike queryCDGiftStatusByVin, so a null vin can reach
     * QueryCDGiftRequest through this method.
     */
    override suspend fun queryCDGiftIntro(vin : String?): Resource<CDGiftBean> = doAction  {
        client.queryCDGiftIntro(QueryCDGiftRequest(vin))
    }

    override suspend fun queryCDGiftDelivery(orderId : String): Resource<CDGiftDeliveryBean> = doAction {
        // Keyed by orderId, matching queryCDGiftStatusDetail.
        client.queryCDGiftDelivery(QueryCDGiftDeliveryRequest(orderId))
    }

    /**
     * Reuses UpdateLuckyDrawDeliveryRequest for CD-gift delivery updates, so a change to that type
     * affects both this call and updateLuckyDrawDelivery.
     */
    override suspend fun updateCDGiftDelivery(request: UpdateLuckyDrawDeliveryRequest): Resource<Any> = doAction {
        client.updateCDGiftDelivery(request)
    }

    override suspend fun queryRegistrationDetailById(registrationId: String): Resource<RegistrationStatusDetailBean> = doAction {
        // Looks a registration up by its String registrationId, not by the Long contentId used by
        // queryRegistrationDetail.
        client.queryRegistrationDetailById(QueryRegistrationDetailRequest(registrationId))
    }

    override suspend fun cancelRegistration(registrationId: String): Resource<CancelRegistrationBean> = doAction {
        // Uses the same registrationId key as queryRegistrationDetailById.
        client.cancelRegistration(CancelRegistrationRequest(registrationId))
    }

    /**
     * The fully qualified return type names the same Resource class that is imported above; it is
     * the same type used by every other method.
     */
    override suspend fun queryHomepageUpdateTip(): com.dordarex.whisperschina.model.Resource<HomePageCampaignTipBean> = doAction {
        client.queryHomepageUpdateTip()
    }

    override suspend fun queryUserGuide(): Resource<List<UserGuideItemBean>> = doAction{
        // Returns the guide items as a plain list with no paging.
        client.queryUserGuide()
    }

}
