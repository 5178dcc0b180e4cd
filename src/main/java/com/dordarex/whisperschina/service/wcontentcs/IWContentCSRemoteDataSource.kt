/*
 * Declares the suspending remote calls for content features: activities and registrations, albums,
 * search, privacy toggles, gifts and lucky draws, homepage campaigns, concierge listings and
 * free-benefit reservations. Every method is a suspend function, so it can only be called from a
 * coroutine or another suspend function, and every method wraps its payload in a Resource of a
 * concrete model type. Paged lists come in two styles: an explicit page number with a page size,
 * or a page size with a nullable lastUpdateTime. Identifiers such as contentId, registrationId and
 * orderId are passed as plain values, and the interface itself holds no state and requires no call
 * order.
 */
package com.dordarex.whisperschina.service.wcontentcs

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityAlbumListBean
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityDetailBean
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityListBean
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityTagBean
import com.dordarex.whisperschina.service.wcontentcs.model.CDGiftBean
import com.dordarex.whisperschina.service.wcontentcs.model.CDGiftDeliveryBean
import com.dordarex.whisperschina.service.wcontentcs.model.CDGiftStatusDetailBean
import com.dordarex.whisperschina.service.wcontentcs.model.CancelRegistrationBean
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
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitReservedDate
import com.dordarex.whisperschina.service.wcontentcs.model.HomePageCampaignBean
import com.dordarex.whisperschina.service.wcontentcs.model.HomePageCampaignTipBean
import com.dordarex.whisperschina.service.wcontentcs.model.InvitationListModel
import com.dordarex.whisperschina.service.wcontentcs.model.LuckyDrawHistoryBean
import com.dordarex.whisperschina.service.wcontentcs.model.MyRegisteredActivitiesListModel
import com.dordarex.whisperschina.service.wcontentcs.model.PrivacyToggleBean
import com.dordarex.whisperschina.service.wcontentcs.model.QueryContentByActionBean
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitCitiesResponse
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitCouponDetailRequest
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitCouponDetailResponse
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitCouponsResponse
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitNetworksResponse
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitOrderDetailResponse
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitOrdersRequest
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitOrdersResponse
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitQrCodeResponse
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitReservationFormResponse
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitReservedStoresResponse
import com.dordarex.whisperschina.service.wcontentcs.model.QueryLuckyDrawBean
import com.dordarex.whisperschina.service.wcontentcs.model.QueryLuckyDrawDeliveryBean
import com.dordarex.whisperschina.service.wcontentcs.model.QueryUserDrawBean
import com.dordarex.whisperschina.service.wcontentcs.model.QueryUserDrawDetailBean
import com.dordarex.whisperschina.service.wcontentcs.model.ReceiveFreeBenefitCouponResponse
import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationActivityRequest
import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationDetailBean
import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationResult
import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationStatusDetailBean
import com.dordarex.whisperschina.service.wcontentcs.model.SearchContentBean
import com.dordarex.whisperschina.service.wcontentcs.model.SubmitFreeBenefitReservationOrderRequest
import com.dordarex.whisperschina.service.wcontentcs.model.SubmitFreeBenefitReservationOrderResponse
import com.dordarex.whisperschina.service.wcontentcs.model.ToggleType
import com.dordarex.whisperschina.service.wcontentcs.model.UpdateLuckyDrawDeliveryRequest
import com.dordarex.whisperschina.service.wcontentcs.model.UserGuideItemBean
import com.dordarex.whisperschina.service.wcontentcs.model.VehicleCDGiftBean

/**
 * Any implementation must provide each method with exactly these signatures, so changing a
 * parameter or result type here forces all implementers and call sites to change together.
 */
interface IWContentCSRemoteDataSource {
    suspend fun loginConciergeChat():Resource<ChatTokenResult>
    suspend fun queryActivityType(): Resource<List<ActivityTagBean>>
    /**
     * Pages by an explicit pageNo and pageSize, unlike the lists below that take lastUpdateTime;
     * the interface fixes neither whether pageNo starts at zero or one nor any bound on pageSize.
     */
    suspend fun queryActivityList(activityTagId:Int,pageSize:Int,pageNo:Int):Resource<ActivityListBean>
    suspend fun queryActivityDetail(contentId:Long):Resource<ActivityDetailBean>
    /**
     * Registration details can be looked up two ways: here by the activity's Long contentId, and
     * on the next line by a String registrationId, and the two return different model types.
     */
    suspend fun queryRegistrationDetail(contentId:Long):Resource<RegistrationDetailBean>
    suspend fun queryRegistrationDetailById(registrationId:String):Resource<RegistrationStatusDetailBean>
    suspend fun registerActivity(request: RegistrationActivityRequest):Resource<RegistrationResult>
    suspend fun cancelRegistration(registrationId:String):Resource<CancelRegistrationBean>
    /**
     * Takes a nullable lastUpdateTime in place of a page number; the same shape recurs in the
     * album, user-draw and content-by-action lists, and what a null value means is left to the
     * implementation.
     */
    suspend fun queryMyRegistrationList(pageSize:Int, lastUpdateTime:Long?):Resource<MyRegisteredActivitiesListModel>
    suspend fun queryActivityAlbumListByType(activityTagId:Int,pageSize:Int,lastUpdateTime:Long?):Resource<ActivityAlbumListBean>
    suspend fun queryEventAlbumDetail(albumId:String):Resource<EventAlbumDetailBean>
    suspend fun queryContentCategory():Resource<ContentSearchCategories>
    suspend fun querySearchPlaceHolder():Resource<ContentSearchPlaceHolder>
    /**
     * Takes no arguments, so any location data it sends is not supplied through this signature,
     * and its Any result gives callers no typed payload to rely on.
     */
    suspend fun saveLocation():Resource<Any>
    /**
     * Uses page rather than pageNo, and category is nullable, so a search can be made without
     * choosing a category.
     */
    suspend fun querySearchContents(searchWords:String,pageSize:Int,page:Int,category:String?):Resource<SearchContentBean>
    suspend fun queryUserGuide():Resource<List<UserGuideItemBean>>
    suspend fun queryToggle():Resource<List<PrivacyToggleBean>>
    suspend fun queryInvitationList():Resource<InvitationListModel>
    /**
     * Toggles are read as a list of PrivacyToggleBean but written one at a time as a ToggleType
     * plus a Boolean, with an untyped Any result.
     */
    suspend fun updateToggle(toggleType:ToggleType,toggleStatus:Boolean):Resource<Any>
    suspend fun queryCDGiftStatusByVin(vin:String):Resource<VehicleCDGiftBean>
    suspend fun queryCDGiftStatusDetail(orderId:String):Resource<CDGiftStatusDetailBean>
    /**
     * Unlike queryCDGiftStatusByVin, this takes a nullable vin, so callers can request the intro
     * without a vehicle.
     */
    suspend fun queryCDGiftIntro(vin:String?):Resource<CDGiftBean>
    /**
     * Shares UpdateLuckyDrawDeliveryRequest with updateLuckyDrawDelivery, so changing that request
     * type affects both the gift and the lucky-draw delivery updates.
     */
    suspend fun updateCDGiftDelivery(request: UpdateLuckyDrawDeliveryRequest):Resource<Any>
    suspend fun queryCDGiftDelivery(orderId: String):Resource<CDGiftDeliveryBean>
    /**
     * The draw is identified by an Int luckyDrawId, while the gift box is identified by a String
     * giftBoxId; both are passed positionally in this order.
     */
    suspend fun executeLuckyDraw(luckyDrawId:Int,giftBoxId:String):Resource<ExecuteLuckyDrawBean>
    suspend fun queryLuckyDrawHome(luckyDrawId:Int):Resource<QueryLuckyDrawBean>
    suspend fun queryLuckyDrawHistory():Resource<LuckyDrawHistoryBean>
    suspend fun queryLuckyDrawDelivery(orderId:String):Resource<QueryLuckyDrawDeliveryBean>
    suspend fun updateLuckyDrawDelivery(request: UpdateLuckyDrawDeliveryRequest):Resource<Any>
    suspend fun queryUserDrawList(pageSize:Int,lastUpdateTime:Long?): Resource<QueryUserDrawBean>
    suspend fun queryUserDrawDetail(orderId:String): Resource<QueryUserDrawDetailBean
            >
    suspend fun queryHomepageCampaign():Resource<HomePageCampaignBean>
    suspend fun queryHomepageUpdateTip(): Resource<HomePageCampaignTipBean>

    suspend fun queryConciergeFirstScreen():Resource<ConciergeFirstScreenResponse>
    suspend fun queryConciergeFilters(): Resource<ConciergeFiltersResponse>
    suspend fun queryConciergeListByFilters(request: ConciergeListByFiltersRequest): Resource<ConciergeListByFiltersResponse>
    suspend fun queryConciergeUpdateTip():Resource<ConciergeUpdateTipResponse>
    /**
     * Parameter order differs from the other cursor-style lists: lastUpdateTime comes before
     * pageSize here, so positional calls written after queryUserDrawList's order would need
     * rearranging.
     */
    suspend fun queryContentsByAction(
        lastUpdateTime: Long?,
        pageSize: Int,
        action: ContentActionType
    ): Resource<QueryContentByActionBean>
    suspend fun queryFreeBenefitCoupons(): Resource<QueryFreeBenefitCouponsResponse>
    suspend fun queryFreeBenefitCouponDetail(request: QueryFreeBenefitCouponDetailRequest): Resource<QueryFreeBenefitCouponDetailResponse>
    suspend fun queryFreeBenefitCities(equityCode: String): Resource<QueryFreeBenefitCitiesResponse>
    /**
     * skuCode has a default but is followed by current and size, which have none, so a call that
     * leaves out skuCode must pass current and size as named arguments, for example current = 1,
     * size = 20. Kotlin does not let overriding implementations declare their own default, so this
     * one applies to all implementations.
     */
    suspend fun queryFreeBenefitNetworks(
        equityCode: String,
        cityCode: String,
        resourceName: String,
        skuCode: String = "",
        current: Int,
        size: Int
    ): Resource<QueryFreeBenefitNetworksResponse>
    /**
     * Returns the reserved dates as a bare List inside Resource rather than a wrapping response
     * type, and takes three String keys that are all required.
     */
    suspend fun queryFreeBenefitReservedDates(
        resourceCode: String,
        saasNetworkId: String,
        equityCode: String
    ): Resource<List<FreeBenefitReservedDate>>
    suspend fun queryFreeBenefitReservationForm(orderId: String): Resource<QueryFreeBenefitReservationFormResponse>
    suspend fun queryFreeBenefitReservedStores(resourcePackageCode: String): Resource<QueryFreeBenefitReservedStoresResponse>
    suspend fun submitFreeBenefitReservationOrder(request: SubmitFreeBenefitReservationOrderRequest): Resource<SubmitFreeBenefitReservationOrderResponse>
    suspend fun queryFreeBenefitOrders(request: QueryFreeBenefitOrdersRequest): Resource<QueryFreeBenefitOrdersResponse>
    /**
     * Takes its own order identifier parameter rather than the orderId used by the
     * reservation-form and QR-code calls; the interface does not say whether those values are the
     * same.
     */
    suspend fun queryFreeBenefitOrderDetail(dragonPassOrderId: String): Resource<QueryFreeBenefitOrderDetailResponse>
    suspend fun queryFreeBenefitQrCode(orderId: String): Resource<QueryFreeBenefitQrCodeResponse>
    /**
     * Receiving a coupon takes only its String couponId.
     */
    suspend fun receiveFreeBenefitCoupon(couponId: String): Resource<ReceiveFreeBenefitCouponResponse>
}
