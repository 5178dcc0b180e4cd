/*
 * Declares the app's HTTP calls to the whispers-wcontentcs content service as a Retrofit
 * interface, so Retrofit builds the network code and callers only invoke suspend functions from a
 * coroutine. The calls cover lucky draws, CD gifts, activities and registration, content search,
 * the home page, user privacy toggles, free benefit coupons and reservations, user guides and
 * concierge listings. Request models are serialized as the JSON body by whatever converter the
 * Retrofit instance is built with. Responses come back wrapped in one of two envelopes:
 * WhispersResultBean for the earlier groups, and WhispersResultBeanV2 for the free benefit coupon,
 * user guide and concierge calls. Callers must unwrap the envelope that matches each call.
 */
package com.dordarex.whisperschina.service.wcontentcs

import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import com.dordarex.whisperschina.network.request.result.WhispersResultBeanV2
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
import com.dordarex.whisperschina.service.wcontentcs.model.UpdateLuckyDrawDeliveryRequest
import com.dordarex.whisperschina.service.wcontentcs.model.UserGuideItemBean
import com.dordarex.whisperschina.service.wcontentcs.model.VehicleCDGiftBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Each path has no leading slash, so Retrofit resolves it against the base URL's own path; a base
 * URL ending in "/" gives base plus "whispers-wcontentcs/api/...", while a leading "/" would drop
 * the base path. Version segments are mixed: queryActivityList, queryMyRegistrationList,
 * queryRegistrationDetailById, loginConciergeChat, queryInvitationList and the toggle calls use
 * v2, and the rest use v1. Changing a version means changing only that one path string.
 * updateCDGiftDelivery and updateLuckyDrawDelivery take the same UpdateLuckyDrawDeliveryRequest
 * type, so editing that model changes the body sent by both calls. Both return
 * WhispersResultBean<Any>, so callers only see whether the call succeeded and no typed data.
 * Because these are suspend functions with non-Unit return types, Retrofit throws HttpException
 * when the status is not 2xx. Transport errors reach the caller as IOException. In both cases no
 * envelope is returned.
 */
interface WContentCSClient {

    /**
     * API：抽奖抽签
     * @param req [ExecuteLuckyDrawRequest]
     */
    @POST("whispers-wcontentcs/api/v1/app/luckyDraw/executeLuckyDraw")
    suspend fun executeLuckyDraw(@Body req: ExecuteLuckyDrawRequest): WhispersResultBean<ExecuteLuckyDrawBean>

    /**
     * API：查询抽签历史记录
     */
    @GET("whispers-wcontentcs/api/v1/app/luckyDraw/queryLuckyDrawHistoryList")
    suspend fun queryLuckyDrawHistory() : WhispersResultBean<LuckyDrawHistoryBean>

    /**
     * API：抽签首页
     * @param req [QueryLuckyDrawRequest]
     */
    @POST("whispers-wcontentcs/api/v1/app/luckyDraw/queryLuckyDrawHomepage")
    suspend fun queryLuckyDrawHome(@Body req: QueryLuckyDrawRequest) : WhispersResultBean<QueryLuckyDrawBean>

    /**
     * API：查询抽签奖品的订单
     * @param req [QueryLuckyDrawDeliveryRequest]
     */
    @POST("whispers-wcontentcs/api/v1/app/luckyDraw/queryLuckyDrawDelivery")
    suspend fun queryLuckyDrawDelivery(@Body req: QueryLuckyDrawDeliveryRequest) : WhispersResultBean<QueryLuckyDrawDeliveryBean>

    /**
     * API：更新抽签奖品的订单接口
     * @param req [UpdateLuckyDrawDeliveryRequest]
     */
    @POST("whispers-wcontentcs/api/v1/app/luckyDraw/updateLuckyDrawDelivery")
    suspend fun updateLuckyDrawDelivery(@Body req: UpdateLuckyDrawDeliveryRequest) : WhispersResultBean<Any>

    /**
     * API：查找我的抽签详情
     * @param req [QueryUserDrawDetailRequest]
     */
    @POST("whispers-wcontentcs/api/v1/app/luckyDraw/queryUserDrawDetail")
    suspend fun queryUserDrawDetail(@Body req: QueryUserDrawDetailRequest): WhispersResultBean<QueryUserDrawDetailBean>

    /**
     * API：查找我的抽签列表列表
     * @param req[QueryUserDrawRequest]
     */
    @POST("whispers-wcontentcs/api/v1/app/luckyDraw/queryUserDrawList")
    suspend fun queryUserDrawList(@Body req: QueryUserDrawRequest): WhispersResultBean<QueryUserDrawBean>

    //region | CD gift activity |

    /**
     * API：查询CDGift活动详情
     */
    @POST("whispers-wcontentcs/api/v1/app/cdGift/queryCdGiftIntro")
    suspend fun queryCDGiftIntro(@Body req: QueryCDGiftRequest): WhispersResultBean<CDGiftBean>

    /**
     * API：查询CDGift活动订单详情
     */
    @POST("whispers-wcontentcs/api/v1/app/cdGift/queryCdGiftDelivery")
    suspend fun queryCDGiftDelivery(@Body req: QueryCDGiftDeliveryRequest): WhispersResultBean<CDGiftDeliveryBean>

    /**
     * API：更新CDGift活动订单详情
     */
    @POST("whispers-wcontentcs/api/v1/app/cdGift/updateCdGiftDelivery")
    suspend fun updateCDGiftDelivery(@Body req: UpdateLuckyDrawDeliveryRequest): WhispersResultBean<Any>

    /**
     * API：查询车CDGift
     */
    @POST("whispers-wcontentcs/api/v1/app/cdGift/queryCdGiftStatusByVin")
    suspend fun queryCDGiftStatusByVin(@Body req: QueryCDGiftRequest): WhispersResultBean<VehicleCDGiftBean>

    /**
     * API：查看车GiftStatus
     */
    @POST("whispers-wcontentcs/api/v1/app/cdGift/queryCdGiftDetail")
    suspend fun queryCDGiftStatusDetail(@Body req: QueryCDGiftStatusDetailRequest): WhispersResultBean<CDGiftStatusDetailBean>

    //endregion

    //region | Activity |

    /**
     * API：查询活动类型
     */
    @GET("whispers-wcontentcs/api/v1/app/activity/queryActivityTag")
    suspend fun queryActivityType(): WhispersResultBean<List<ActivityTagBean>>

    /**
     * API：查询活动列表
     */
    @POST("whispers-wcontentcs/api/v2/app/activity/queryActivityList")
    suspend fun queryActivityList(@Body request: QueryActivityListRequest): WhispersResultBean<ActivityListBean>

    /**
     * API：查询活动列表内容
     */
    @POST("whispers-wcontentcs/api/v1/app/activity/queryActivityDetail")
    suspend fun queryActivityDetail(@Body request: ActivityDetailRequest): WhispersResultBean<ActivityDetailBean>

    /**
     * API：根据type查询活动合集
     */
    @POST("whispers-wcontentcs/api/v1/app/activity/queryActivityAlbumListByTag")
    suspend fun queryActivityAlbumListByType(@Body request: QueryActivityAlbumListRequest): WhispersResultBean<ActivityAlbumListBean>

    /**
     * API：查询活动合集详情
     */
    @POST("whispers-wcontentcs/api/v1/app/activity/queryActivityAlbumById")
    suspend fun queryEventAlbumDetail(@Body request: AlbumDetailRequest): WhispersResultBean<EventAlbumDetailBean>

    //endregion

    //region | Event + Registration |

    /**
     * API：查询报名详情
     */
    @POST("whispers-wcontentcs/api/v1/app/activity/queryRegistrationDetail")
    suspend fun queryRegistrationDetail(@Body request: RegistrationDetailRequest): WhispersResultBean<RegistrationDetailBean>

    /**
     * API：查询自己所有已经报名的活动Id列表
     */
    @POST("whispers-wcontentcs/api/v2/app/activity/queryRegistrationList")
    suspend fun queryMyRegistrationList(@Body request: QueryMyRegisteredActivitiesRequest): WhispersResultBean<MyRegisteredActivitiesListModel>

    /**
     * API：报名接口
     */
    @POST("whispers-wcontentcs/api/v1/app/activity/registerActivity")
    suspend fun registerActivity(@Body request: RegistrationActivityRequest): WhispersResultBean<RegistrationResult>

    /**
     * API：取消报名
     */
    @POST("whispers-wcontentcs/api/v1/app/activity/cancelRegistration")
    suspend fun cancelRegistration(@Body request: CancelRegistrationRequest): WhispersResultBean<CancelRegistrationBean>

    /**
     * API：报名时查询活动详情
     */
    @POST("whispers-wcontentcs/api/v2/app/activity/queryRegistrationDetailById")
    suspend fun queryRegistrationDetailById(@Body request: QueryRegistrationDetailRequest): WhispersResultBean<RegistrationStatusDetailBean>

    //endregion

    //region | Search |

    /**
     * API：获取搜索栏的提示语
     */
    @GET("whispers-wcontentcs/api/v1/app/content/placeholder")
    suspend fun querySearchPlaceHolder(): WhispersResultBean<ContentSearchPlaceHolder>

    /**
     * API：查询标签
     */
    @GET("whispers-wcontentcs/api/v1/app/content/category")
    suspend fun queryContentCategory() : WhispersResultBean<ContentSearchCategories>

    /**
     * API：查询搜索内容
     */
    @POST("whispers-wcontentcs/api/v1/app/content/search")
    suspend fun querySearchContents(@Body req: SearchContentsRequest) : WhispersResultBean<SearchContentBean>

    /**
     * API: 根据标签查询只产品接口
     */
    @POST("whispers-wcontentcs/api/v1/app/content/action/query")
    suspend fun queryContentsByAction(@Body request: QueryContentByActionRequest) : WhispersResultBean<QueryContentByActionBean>

    //endregion

    //region | Home Page |

    /**
     * API：首页查询即将开展的活动
     */
    @GET("whispers-wcontentcs/api/v1/app/activity/queryActivityHomepage")
    suspend fun queryHomepageCampaign() : WhispersResultBean<HomePageCampaignBean>

    //endregion

    //region | Other |

    /**
     * API: 保存用户活动数据
     */
    @POST("whispers-wcontentcs/api/v1/app/user/last/location")
    suspend fun saveUserLastActiveLocation(): WhispersResultBean<Any>

    /**
     * API: 查询city，内容首页的更新提示
     */
    @GET("whispers-wcontentcs/api/v1/app/content/queryHomepageUpdateTip")
    suspend fun queryHomepageUpdateTip(): WhispersResultBean<HomePageCampaignTipBean>

    /**
     * API: 查询chat的token
     */
    @POST("whispers-wcontentcs/api/v2/app/order/loginConciergeChat")
    suspend fun loginConciergeChat(): WhispersResultBean<ChatTokenResult>

    /**
     * API：查询邀请列表
     */
    @POST("whispers-wcontentcs/api/v2/app/activity/queryInvitationList")
    suspend fun queryInvitationList(): WhispersResultBean<InvitationListModel>

    //endregion

    //region | User |

    /**
     * API：查询个人信息的toggle值
     */
    @GET("whispers-wcontentcs/api/v2/app/user/queryToggle")
    suspend fun queryToggle(): WhispersResultBean<List<PrivacyToggleBean>>

    /**
     * API：更新用户toggle值
     */
    @POST("whispers-wcontentcs/api/v2/app/user/updateToggle")
    suspend fun updateToggle(@Body req: ToggleRequest): WhispersResultBean<Any>

    //endregion

    //region | PDS - Free Benefit Coupon |

    /**
     * API: 查询我已领取的权益券列表
     */
    @POST("whispers-wcontentcs/api/v1/app/freeBenefitCoupon/queryCoupons")
    suspend fun queryFreeBenefitCoupons(): WhispersResultBeanV2<QueryFreeBenefitCouponsResponse>

    /**
     * API: 查询单个权益券详情
     */
    @POST("whispers-wcontentcs/api/v1/app/freeBenefitCoupon/queryCouponDetail")
    suspend fun queryFreeBenefitCouponDetail(
        @Body request: QueryFreeBenefitCouponDetailRequest
    ): WhispersResultBeanV2<QueryFreeBenefitCouponDetailResponse>

    /**
     * API: 查询权益券使用网点列表
     */
    @POST("whispers-wcontentcs/api/v1/app/freeBenefitCoupon/queryNetworks")
    suspend fun queryFreeBenefitNetworks(
        @Body request: QueryFreeBenefitNetworksRequest
    ): WhispersResultBeanV2<QueryFreeBenefitNetworksResponse>

    /**
     * API: 领取权益券
     */
    @POST("whispers-wcontentcs/api/v1/app/freeBenefitCoupon/receiveCoupon")
    suspend fun receiveFreeBenefitCoupon(
        @Body request: ReceiveFreeBenefitCouponRequest
    ): WhispersResultBeanV2<ReceiveFreeBenefitCouponResponse>

    /**
     * API: 查询可用于地址选择的服务城市列表
     */
    @POST("whispers-wcontentcs/api/v1/app/freeBenefitCoupon/queryCities")
    suspend fun queryFreeBenefitCities(
        @Body request: QueryFreeBenefitCitiesRequest
    ): WhispersResultBeanV2<QueryFreeBenefitCitiesResponse>

    /**
     * API: 查询支持预约的门店列表
     */
    @POST("whispers-wcontentcs/api/v1/app/freeBenefitCoupon/queryReservedStores")
    suspend fun queryFreeBenefitReservedStores(
        @Body request: QueryFreeBenefitReservedStoresRequest
    ): WhispersResultBeanV2<QueryFreeBenefitReservedStoresResponse>

    /**
     * API: 查询预约日期可用情况
     */
    @POST("whispers-wcontentcs/api/v1/app/freeBenefitCoupon/getSchedules")
    suspend fun queryFreeBenefitReservedDates(
        @Body request: QueryFreeBenefitReservedDatesRequest
    ): WhispersResultBeanV2<List<FreeBenefitReservedDate>>

    /**
     * API: 查询预约前置信息
     */
    @POST("whispers-wcontentcs/api/v1/app/freeBenefitCoupon/queryReservationForm")
    suspend fun queryFreeBenefitReservationForm(
        @Body request: QueryFreeBenefitReservationFormRequest
    ): WhispersResultBeanV2<QueryFreeBenefitReservationFormResponse>

    /**
     * API: 提交预约订单
     */
    @POST("whispers-wcontentcs/api/v1/app/freeBenefitCoupon/submitReservationOrder")
    suspend fun submitFreeBenefitReservationOrder(
        @Body request: SubmitFreeBenefitReservationOrderRequest
    ): WhispersResultBeanV2<SubmitFreeBenefitReservationOrderResponse>

    /**
     * API: 查询我的预约订单列表
     */
    @POST("whispers-wcontentcs/api/v1/app/freeBenefitCoupon/queryOrders")
    suspend fun queryFreeBenefitOrders(
        @Body request: QueryFreeBenefitOrdersRequest
    ): WhispersResultBeanV2<QueryFreeBenefitOrdersResponse>

    /**
     * API: 查询预约订单详情
     */
    @POST("whispers-wcontentcs/api/v1/app/freeBenefitCoupon/queryOrderDetail")
    suspend fun queryFreeBenefitOrderDetail(
        @Body request: QueryFreeBenefitOrderDetailRequest
    ): WhispersResultBeanV2<QueryFreeBenefitOrderDetailResponse>

    /**
     * API: 查询预约券核销二维码
     */
    @POST("whispers-wcontentcs/api/v1/app/freeBenefitCoupon/queryQrCode")
    suspend fun queryFreeBenefitQrCode(
        @Body request: QueryFreeBenefitQrCodeRequest
    ): WhispersResultBeanV2<QueryFreeBenefitQrCodeResponse>

    /**
     * API: 获取用户引导信息
     */
    @GET("whispers-wcontentcs/api/v1/app/userGuide/queryUserGuideGroup")
    suspend fun queryUserGuide():WhispersResultBeanV2<List<UserGuideItemBean>>

    //endregion

    //region | Concierge |

    @POST("whispers-wcontentcs/api/v1/app/concierge/firstScreen")
    suspend fun queryConciergeFirstScreen(): WhispersResultBeanV2<ConciergeFirstScreenResponse>

    @POST("whispers-wcontentcs/api/v1/app/concierge/filters")
    suspend fun queryConciergeFilters(): WhispersResultBeanV2<ConciergeFiltersResponse>

    /**
     * This is the only concierge call that sends a body. The ConciergeListByFiltersRequest is
     * serialized whole as JSON, so any field added to that model goes to the server. The matching
     * list comes back in a ConciergeListByFiltersResponse inside the V2 envelope. An error status
     * is thrown as HttpException, not returned.
     */
    @POST("whispers-wcontentcs/api/v1/app/concierge/listByFilters")
    suspend fun queryConciergeListByFilters(
        @Body request: ConciergeListByFiltersRequest
    ): WhispersResultBeanV2<ConciergeListByFiltersResponse>

    /**
     * This concierge call uses GET while the three before it use POST. It therefore carries no
     * body, and any input the server needs must come from the headers or the base URL.
     */
    @GET("whispers-wcontentcs/api/v1/app/concierge/queryUpdateTip")
    suspend fun queryConciergeUpdateTip(): WhispersResultBeanV2<ConciergeUpdateTipResponse>

    //endregion
}
