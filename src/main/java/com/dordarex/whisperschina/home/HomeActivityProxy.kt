/*
 * Turns a tapped notification into navigation inside HomeActivity, together with analytics events
 * and read-state updates. analysisNotification takes the NotificationExtraActionBean cached in
 * GeTuiPushStore and hands it to openMessageLink. Other callers use openMessageLink directly,
 * passing an ActionPathType that says whether the tap came from a push, the notification center or
 * in-app content. openMessageLink branches on the bean's screen and then its subscreen, either to
 * private helpers or straight to the activity's current nav controller; any screen it does not
 * match falls back to a generic "/screen/subscreen" path. Garage-bound flows go through
 * jumpToGarageWithVin, which opens the garage page and then passes the VIN, with optional dialog
 * or route data, to the garage view model. At the end of a handled message the shared push bundle
 * is cleared, so a later analysisNotification call finds nothing to reopen.
 */
package com.dordarex.whisperschina.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.example.myjetpackapplication.extensions.setLoading
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.countly.NotificationEvent
import com.dordarex.whisperschina.common.countly.WallBoxEvent
import com.dordarex.whisperschina.core.utilities.SHAUtil
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.FreeBenefitCountly
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateMaybeSingleTop
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.feature.notification.model.NotificationExtraActionBean
import com.dordarex.whisperschina.home.garage.lmm.AccountNotMatchDialogData
import com.dordarex.whisperschina.home.garage.lmm.CommonRouteActionJumpData
import com.dordarex.whisperschina.home.garage.lmm.CommonRoutePathJumpData
import com.dordarex.whisperschina.home.garage.lmm.LMMBusinessConflictData
import com.dordarex.whisperschina.home.garage.lmm.LmmCommonFailedDialogData
import com.dordarex.whisperschina.home.garage.lmm.LmmLimitFailedDialogData
import com.dordarex.whisperschina.home.garage.lmm.LmmVehicleGroupFailedDialogData
import com.dordarex.whisperschina.home.garage.lmm.NoInvitationData
import com.dordarex.whisperschina.home.garage.lmm.NoOwnerNoVinDialogData
import com.dordarex.whisperschina.home.garage.lmm.OtherAppDeletingDialogData
import com.dordarex.whisperschina.home.garage.lmm.OtherAppUsefulLimitDialogData
import com.dordarex.whisperschina.home.garage.lmm.OtherErrorDialogData
import com.dordarex.whisperschina.home.garage.lmm.RouteJumpData
import com.dordarex.whisperschina.home.garage.vehicle.BaseVehicleMainFragment
import com.dordarex.whisperschina.home.garage.wallbox.WallBoxListFragment
import com.dordarex.whisperschina.home.layerupdate.LayerUpdateViewModel
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.policy.FeaturePolicyDialogFragment
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.BusinessConflictBean
import com.dordarex.whisperschina.store.GeTuiPushStore
import com.dordarex.whisperschina.store.ProfileStore
import timber.log.Timber

/**
 * Keeps no state besides the activity. Every navigation reads activity.currentNavController at the
 * moment it is needed, so when the holder or its value is null, that navigation step is skipped
 * without any error.
 */
class HomeActivityProxy(val activity: HomeActivity) {
    /**
     * Opens the recall detail destination and records a recall analytics event. The same entrance
     * label goes into both the navigation bundle and the event. Only NOTIFICATION_CENTER gives
     * "message:notification center"; PUSH and CUSTOM both give "pushNotification".
     */
    private fun enterRecallDetail(
        actionType: ActionPathType,
        recallId: String,
        vin: String
    ) {
        val entrance =
            if (actionType == ActionPathType.NOTIFICATION_CENTER) {
                "message:notification center"
            } else {
                "pushNotification"
            }
        val bundle = bundleOf(
            "recallId" to recallId,
            "vin" to vin,
            ENTRANCE to entrance
        )
        activity.currentNavController?.value?.let {
            it.navigateSafe("recall_detail", bundle)
        }
        // The event is recorded even when navigation was skipped for lack of a controller. If
        // garageStore has no vehicle for this VIN, the modelCode and modelName segments are null.
        val vehicle = garageStore.getVehicle(vin)
        CountLyCommonEventBuilder("recall", "recall", "garage", entrance, "Enter recall detail")
            .addSegments("recallId", recallId)
            .addSegments("modelCode", vehicle?.modelCode)
            .addSegments("modelName", vehicle?.modelName)
            .build().record()
    }

    /**
     * Maps a scenario string from a "login-mapping-merge"/"cdp" message to an action.
     * Secondary-mapping changes reported to the primary open the secondary-account management
     * path. Each creation failure opens the garage with its own failure dialog. A set of
     * secondary- and primary-side mapping changes opens the garage with no dialog. The listed
     * remaining scenarios do nothing, and so does any scenario not named here.
     */
    private fun openLMMScenario(scenario: String, vin: String?) {
        when (scenario) {
            "SecondaryMappingCreatedToPrimary", "SecondaryMappingDeletedByVehicleToPrimary", "SecondaryMappingDeletedByAppToPrimary" -> {
                // vin may be null in this bundle; it is passed along as it is.
                activity.currentNavController?.value?.navigateByPath(
                    "joint/managerSecondaryAccount",
                    bundleOf("vin" to vin)
                )
            }

            "CreateMappingFailedWithLimitIssue" -> {
                // When vin is null, jumpToGarageWithVin only opens the garage page and the failure
                // dialog data is dropped.
                jumpToGarageWithVin(vin, LmmLimitFailedDialogData())
            }

            "CreateMappingFailedWithCommonIssue" -> {
                jumpToGarageWithVin(vin, LmmCommonFailedDialogData())
            }

            "CreateMappingFailedWithVehicleGroupIssue" -> {
                jumpToGarageWithVin(vin, LmmVehicleGroupFailedDialogData())
            }

            "SecondaryMappingDeletedByAppToSecondary", "PrimaryMappingDeletedByVehicleToPrimary", "PrimaryMappingDeletedByVehicleToSecondary", "SecondaryMappingCreatedToSecondary", "SecondaryMappingDeletedByVehicleToSecondary" -> {
                jumpToGarageWithVin(vin)
            }

            "PrimaryChangedToSecondary", "PrimaryMappingCreated", "PrimaryMappingDeletedByAppToSecondary", "PrimaryMappingDeletedByAppToPrimary", "AccountPushFailedToSecondary", "AccountPushFailedToPrimary", "PrimaryChangedToFormerPrimary" -> {
                // do nothing
            }
        }
    }

    /**
     * First switches to the garage page, then, only when a VIN is given, passes it to
     * garageViewModel.onNotification along with the caller's dialog or route data. The callers in
     * this class pass at most one of the two; with neither, the garage just opens focused on the
     * VIN's notification.
     */
    fun jumpToGarageWithVin(
        vin: String? = null,
        dialogData: LMMBusinessConflictData? = null,
        routeData: RouteJumpData? = null
    ) {
        activity.jumpToGaragePage()
        vin?.let { activity.garageViewModel.onNotification(it, dialogData, routeData) }
    }

    /**
     * 读取推送缓存中的通知并打开其链接
     */
    fun analysisNotification() {
        // pushBundle may be null or may lack the bean. In that case openMessageLink receives null
        // and only logs.
        val bundle = GeTuiPushStore.pushBundle
        val parcelable =
            bundle?.getParcelable<NotificationExtraActionBean>("notificationExtraActionBean")
        // The concierge feature-policy dialog is closed before any navigation happens, and only
        // when a bean was found.
        parcelable?.apply { dismissConciergePolicyWhenOpenMessage() }
        // Cached pushes are always treated as PUSH. The message is therefore marked read unless it
        // had already arrived, and a MessageTapEvent is recorded.
        openMessageLink(parcelable, ActionPathType.PUSH)
    }

    /**
     * Only the "detail" subscreen has an effect. Title and subtitle come from the bean's param and
     * are passed as null when param is missing.
     */
    private fun showMaintenanceNotice(
        subScreen: String?,
        bean: NotificationExtraActionBean
    ) {
        when (subScreen) {
            "detail" -> {
                val param = bean.param
                activity.showMaintenanceNotice(param?.messageTitle, param?.messageSubTitle)
            }
        }
    }

    /**
     * Only "intro" navigates. The viewName mapping here is local and differs from actionEntrance
     * for NOTIFICATION_CENTER: it gives "message:notification center" instead of
     * "notificationCenter".
     */
    private fun showCDGift(subScreen: String?, actionType: ActionPathType) {

        when (subScreen) {
            "intro" -> {
                val bundle = Bundle()
                val viewName =
                    when (actionType) {
                        ActionPathType.PUSH -> "pushNotification"
                        ActionPathType.NOTIFICATION_CENTER -> "message:notification center"
                        ActionPathType.CUSTOM -> "content:homepage"
                    }
                bundle.putString("viewName", viewName)
                activity.currentNavController?.value?.let {
                    it.navigateSafe("/cdGift/transition", bundle)
                }
            }
        }
    }

    /**
     * "main" opens the draw execution page with luckyDrawId and the actionEntrance label.
     * "draw_detail" opens the result page with only the orderId. Other subscreens are ignored, and
     * a null param puts null ids into the bundles.
     */
    private fun showLuckyDraw(
        subScreen: String?,
        notificationExtraActionBean: NotificationExtraActionBean,
        actionType: ActionPathType
    ) {
        when (subScreen) {
            "main" -> {
                val bundle = bundleOf(
                    "luckyDrawId" to notificationExtraActionBean.param?.luckyDrawId,
                    ENTRANCE to actionEntrance(actionType)
                )
                activity.currentNavController?.value?.let {
                    it.navigateSafe("/luckyDraw/execute", bundle)
                }
            }

            "draw_detail" -> {
                val bundle = bundleOf(
                    ORDER_ID to notificationExtraActionBean.param?.orderId
                )
                activity.currentNavController?.value?.let {
                    it.navigateSafe("/luckyDraw/draw_detail", bundle)
                }
            }
        }
    }

    /**
     * Routes a business-conflict result for a VIN to the garage. Each code picks either a dialog
     * (ACCOUNT_NOT_MATCH, NO_OWNERSHIP_NO_MAIN, OTHER) or a follow-up route (NO_INVITATION,
     * NEED_ACCEPT_INVITATION, NEED_CDP_ACTIVE). ACTIVATED opens the garage with neither. An
     * unmatched code does nothing, and the garage page is not opened either.
     */
    fun handleBusinessConflict(bean: BusinessConflictBean, vin: String) {
        when (bean.businessConflict) {
            "ACCOUNT_NOT_MATCH" -> {
                jumpToGarageWithVin(vin, AccountNotMatchDialogData())
            }

            "NO_INVITATION" -> {
                jumpToGarageWithVin(vin, routeData = NoInvitationData())
            }

            "NEED_ACCEPT_INVITATION" -> {
                // This route data is path-based: the garage view model receives the
                // invitation-detail path and a bundle carrying invitationId.
                jumpToGarageWithVin(
                    vin,
                    routeData = CommonRoutePathJumpData(
                        "joint/invitationDetail",
                        bundleOf("invitationId" to bean.invitationId)
                    )
                )
            }

            "NO_OWNERSHIP_NO_MAIN" -> {
                jumpToGarageWithVin(
                    vin,
                    NoOwnerNoVinDialogData()
                )
            }

            "ACTIVATED" -> {
                jumpToGarageWithVin(
                    vin,
                )
            }

            "OTHER" -> {
                // Inside OTHER, lmmStatus refines the dialog. A mapping creation failure gives
                // OtherAppUsefulLimitDialogData, either deletion-in-progress status gives
                // OtherAppDeletingDialogData, and anything else, including null, gives
                // OtherErrorDialogData.
                when (bean.lmmStatus) {
                    "MAPPING_CREATION_FAILED" -> {
                        jumpToGarageWithVin(
                            vin,
                            OtherAppUsefulLimitDialogData()
                        )
                    }

                    "MAPPING_DELETION_IN_PROGRESS",
                    "ACCOUNTONVEHICLE_DELETION_IN_PROGRESS" -> {
                        jumpToGarageWithVin(vin, OtherAppDeletingDialogData())
                    }

                    else -> {
                        jumpToGarageWithVin(vin, OtherErrorDialogData())
                    }
                }
            }

            "NEED_CDP_ACTIVE" -> {
                // Unlike the invitation case, this route data carries a navigation action id
                // rather than a path, and the VIN travels again inside its bundle.
                jumpToGarageWithVin(
                    vin,
                    routeData = CommonRouteActionJumpData(
                        R.id.nav_cdp,
                        bundleOf("vin" to vin)
                    )
                )
            }
        }
    }

    /**
     * Clears the cached push bundle itself, before it decides anything. A loaded profile whose
     * coin check is not approved gets the checking dialog. A null profile or an approved one goes
     * to chat, always with the entrance "message:notification center", whatever the tap's source.
     */
    private fun notificationToChat() {
        GeTuiPushStore.pushBundle = null
        val profile = ProfileStore.profile
        if (profile != null && !profile.isCoinCheckApproved()) {
            activity.showCoinCheckingDialog()
        } else {
            activity.jumpToChat("message:notification center")
        }
    }

    /**
     * Only "redPackageCover" campaigns with a campaignId are handled. The loading indicator is
     * shown before the query starts, and the query result comes back through
     * marketCampaignViewModel, not through this method.
     */
    private fun campaignMessageTapped(bean: NotificationExtraActionBean) {
        if (bean.param?.type == "redPackageCover") {
            bean.param?.campaignId?.let {
                activity.setLoading()
                activity.marketCampaignViewModel.queryCampaignById(it.toInt())
            }
        }
    }

    /**
     * Examples: a null bean or a missing actionUri gives "notificationCenter" for any action type.
     * CUSTOM with "?entrance=banner" gives "banner". CUSTOM without that parameter gives
     * "pushNotification". PUSH gives "pushNotification". NOTIFICATION_CENTER gives
     * "notificationCenter".
     */
    private fun parseContentDetailEntrance(
        notificationExtraActionBean: NotificationExtraActionBean?,
        actionType: ActionPathType
    ): String {
        val contentActionUri = notificationExtraActionBean?.actionUri ?: return "notificationCenter"
        return if (actionType == ActionPathType.CUSTOM) {
            contentActionUri.getQueryParameter(ENTRANCE) ?: "pushNotification"
        } else if (actionType == ActionPathType.PUSH) {
            "pushNotification"
        } else {
            "notificationCenter"
        }
    }

    /**
     * Two entrance labels are in play. The analytics label rewrites "notificationCenter" to
     * "message:notificationCenter", while the navigation bundle keeps the raw actionEntrance
     * value. For example, NOTIFICATION_CENTER sends "message:notificationCenter" to
     * FreeBenefitCountly but "notificationCenter" to the destination; PUSH sends
     * "pushNotification" to both.
     */
    private fun openFreeBenefitMessageLink(
        subScreen: String?,
        bean: NotificationExtraActionBean,
        actionType: ActionPathType
    ) {
        val entrance = actionEntrance(actionType = actionType).let {
            if (it == "notificationCenter") {
                "message:notificationCenter"
            } else {
                it
            }
        }

        when (subScreen) {
            "coupon_detail" -> {
                // A missing couponId becomes an empty string rather than null. That empty id is
                // still recorded and navigated with.
                val id = bean.actionUri?.getQueryParameter(COUPON_ID) ?: ""
                // openBenefitDetail receives both the rewritten entrance and the raw
                // actionEntrance label.
                FreeBenefitCountly.openBenefitDetail(entrance, actionEntrance(actionType), id)
                activity.currentNavController?.value?.navigateByPath(
                    "/concierge_free_benefits/coupon_detail",
                    bundleOf(
                        COUPON_ID to id,
                        ENTRANCE to actionEntrance(actionType)
                    )
                )
            }

            "order_detail" -> {
                // As with coupons, a missing orderId becomes "" and navigation still happens.
                val orderId = bean.actionUri?.getQueryParameter(ORDER_ID) ?: ""
                FreeBenefitCountly.openBenefitOrder(entrance, orderId)
                activity.currentNavController?.value?.navigateByPath(
                    "/concierge_free_benefits/order_detail",
                    bundleOf(
                        ORDER_ID to orderId,
                        ENTRANCE to actionEntrance(actionType)
                    )
                )
            }
        }
    }

    /**
     * Gives the base entrance label for each action type. showLuckyDraw and
     * openFreeBenefitMessageLink use it directly, and openFreeBenefitMessageLink also remaps it
     * for analytics.
     */
    private fun actionEntrance(actionType: ActionPathType): String {
        return when (actionType) {
            ActionPathType.PUSH -> "pushNotification"
            ActionPathType.NOTIFICATION_CENTER -> "notificationCenter"
            ActionPathType.CUSTOM -> "content:homepage"
        }
    }

    /**
     * A null bean is only logged. Otherwise the screen and subscreen pick one branch. After that
     * branch, unless it returned early, three things happen in order: the notification is marked
     * read if it had not arrived and the tap did not come from the notification center, the cached
     * push bundle is cleared, and a MessageTapEvent is recorded for PUSH and NOTIFICATION_CENTER
     * taps but not for CUSTOM.
     */
    fun openMessageLink(
        notificationExtraActionBean: NotificationExtraActionBean?,
        actionType: ActionPathType
    ) {
        Timber.i("user GeTuiPush openMessageLink, notificaiton: $notificationExtraActionBean, messageCenter: $actionType")

        notificationExtraActionBean?.apply {
            val notificationId = this.notificationId
            val screen = this.screen
            val subScreen = this.subscreen
            // A contentId inside param takes priority over the bean's top-level contentId.
            val contentId = this.param?.contentId ?: this.contentId
            // A missing arrived flag counts as false, so such a message can be marked read at the
            // end.
            val arrived = this.arrived ?: false
            // Captures the holder, not its value; each branch reads controller?.value when it
            // navigates.
            val controller = activity.currentNavController

            when (screen) {
                "deepLink" -> {
                    Timber.i("deepLink - $subScreen")
                    subScreen?.let {
                        activity.scanQRCodeViewModel.scanQRCode(it)
                    }
                }

                "layerupdate" -> {
                    // Only "fromProspectToOwner" acts. When the message has arrived, the layer is
                    // set to "Owners", and the celebration shows only if the activity is on its
                    // root fragment and needShowCelebration agrees. When it has not arrived, the
                    // layer is set only for PUSH taps, and showCelebrationFragment is always
                    // called with needShowCelebration() and true. In both paths setNewLayer runs
                    // before needShowCelebration is checked.
                    when (subScreen) {
                        "fromProspectToOwner" -> {
                            if (arrived) {
                                LayerUpdateViewModel.setNewLayer("Owners")
                                if (activity.isRootFragment() && LayerUpdateViewModel.needShowCelebration()) {
                                    activity.showCelebrationFragment()
                                }
                            } else {
                                if (actionType == ActionPathType.PUSH) {
                                    LayerUpdateViewModel.setNewLayer("Owners")
                                }
                                activity.showCelebrationFragment(LayerUpdateViewModel.needShowCelebration(), true)
                            }
                        }
                    }
                }

                "maintenanceNotice" -> {
                    showMaintenanceNotice(subScreen, this)
                }

                "wallbox" -> {
                    // "list" opens the wallbox graph with the serial number, "detail" goes to the
                    // detail destination through navigateMaybeSingleTop keyed on "serialNumber",
                    // and "info" opens the info bundle. Unknown subscreens do not navigate.
                    when (subScreen) {
                        "list" -> {
                            val bundle = bundleOf(
                                "serialNumber" to param?.serialNumber
                            )
                            controller?.value?.let {
                                it.navigateSafe(R.id.action_global_nav_wallBox, bundle)
                            }
                        }

                        "detail" -> {
                            controller?.value?.let {
                                // navigateMaybeSingleTop receives the action, the bundle, the
                                // target destination id and the argument keys to compare. The same
                                // pattern is used below for charging status, future collection,
                                // concierge detail, order detail and the journey.
                                it.navigateMaybeSingleTop(
                                    R.id.action_global_nav_wallBox,
                                    WallBoxListFragment.toWallBoxDetailBundle(param?.serialNumber),
                                    R.id.wallboxDetail,
                                    listOf("serialNumber")
                                )
                            }
                        }

                        "info" -> {
                            controller?.value?.let {
                                it.navigateSafe(
                                    R.id.action_global_nav_wallBox,
                                    WallBoxListFragment.toWallBoInfoBundle(param?.serialNumber)
                                )
                            }
                        }
                    }
                    // Recorded for any wallbox subscreen, including ones that did not navigate. A
                    // null param gives a null "params" segment.
                    CountLyCommonEventBuilder(WallBoxEvent.eventName, WallBoxEvent.eventName, WallBoxEvent.tabName, "", "wall box notification checked")
                        .setTriggeredBy("customer outside-app")
                        .addSegments("screen", "wallbox")
                        .addSegments("subscreen", subScreen)
                        .addSegments("params", param?.serialNumber)
                        .build()
                        .record()
                }

                "garage" -> {
                    // In "main", vin takes precedence over opportunityId. With a vin, the stack is
                    // popped to root and the activity's own garage jump runs. With only
                    // opportunityId, the order entrance destination is opened. With neither, the
                    // plain garage page opens after popping to root.
                    when (subScreen) {
                        "main" -> {
                            val vin = param?.vin
                            val opportunityId = param?.opportunityId

                            if (vin != null) {
                                activity.popToRootFragment()
                                activity.jumpToGarageWithVin(vin)
                            } else if (opportunityId != null) {
                                // A bare return inside the inline apply exits openMessageLink
                                // itself. With no controller, the read marking, push-bundle
                                // clearing and tap event below are all skipped; the same holds at
                                // the charging-status branch.
                                val controller = activity.currentNavController?.value ?: return
                                controller.navigateMaybeSingleTop(
                                    R.id.action_global_future_collection,
                                    bundleOf(
                                        "opportunityId" to opportunityId
                                    ),
                                    R.id.orderEntranceFragment,
                                    listOf("opportunityId")
                                )
                            } else {
                                activity.popToRootFragment()
                                activity.jumpToGaragePage()
                            }
                        }

                        "charging-status" -> {
                            // Without a vin, this subscreen does nothing, though the trailing
                            // steps after the when still run.
                            val vin = param?.vin

                            if (vin != null) {
                                val controller = activity.currentNavController?.value ?: return
                                controller.navigateMaybeSingleTop(
                                    R.id.nav_vehicle,
                                    BaseVehicleMainFragment.toChargingStatusDetail(vin),
                                    R.id.chargingStatusDetailFragment,
                                    listOf("vin")
                                )
                            }
                        }
                    }
                }

                "chat" -> {
                    when (subScreen) {
                        "chat" -> {
                            // notificationToChat clears the push bundle itself, and the bundle is
                            // cleared again after this when.
                            notificationToChat()
                        }
                    }
                }

                "recall" -> {
                    when (subScreen) {
                        "recallDetail" -> {
                            // Navigation and the recall event need both vin and recallId; if
                            // either is missing, nothing happens beyond the trailing steps.
                            val vin = param?.vin
                            val recallId = param?.recallId
                            if (vin != null && recallId != null) {
                                enterRecallDetail(actionType, recallId, vin)
                            }
                        }
                    }
                }

                "policy" -> {
                    when (subScreen) {
                        "history" -> {
                            controller?.value?.navigateByPath(
                                "profile/policy_history"
                            )
                        }
                    }
                }

                "luxury" -> {
                    when (subScreen) {
                        "detail" -> {
                            // The entrance comes from parseContentDetailEntrance, and
                            // contentScrollFromBottom comes from extraParam's splashScreenSwiper
                            // flag.
                            val bundle = bundleOf(
                                "contentId" to contentId,
                                "notificationId" to notificationId,
                                "contentScrollFromBottom" to extraParam?.splashScreenSwiper,
                                ENTRANCE to parseContentDetailEntrance(
                                    notificationExtraActionBean = this,
                                    actionType = actionType
                                )
                            )
                            controller?.value?.let {
                                it.navigateMaybeSingleTop(
                                    R.id.action_global_nav_concierge_detail,
                                    bundle,
                                    R.id.conciergeDetailFragment,
                                    listOf("contentId")
                                )
                            }
                        }
                    }
                }

                "cdGift" -> {
                    showCDGift(subScreen, actionType)
                }

                "luckyDraw" -> {
                    showLuckyDraw(subScreen, this, actionType)
                }

                "events" -> {
                    when (subScreen) {
                        "eventDetail" -> {
                            // This contentId is read from the actionUri query and shadows the
                            // outer contentId taken from param. An empty value returns from apply,
                            // which also skips the read marking and the tap event. toLongOrNull
                            // turns a non-numeric id into null in the bundle.
                            val contentId = this.actionUri?.getQueryParameter("contentId")
                            if (contentId != null && contentId.isEmpty()) {
                                return@apply
                            }
                            controller?.value?.let {
                                it.navigateSafe(
                                    "event_detail",
                                    bundleOf("contentId" to contentId?.toLongOrNull())
                                )
                            }
                            // 埋点
                            CountLyCommonEventBuilder(
                                "exclusive campaign",
                                "campaign",
                                "homepage",
                                "message:notification center",
                                "enter campaign detail page"
                            )
                                .addSegments("contentId", contentId)
                                .build()
                                .record()
                        }

                        "albumDetail" -> {
                            // albumDetail and registrationResult both require a non-empty query
                            // value. Otherwise they return from apply, skipping the trailing read
                            // marking, bundle clearing and tap event.
                            val albumId = this.actionUri?.getQueryParameter("albumId")
                            if (albumId == null || albumId.isEmpty()) {
                                return@apply
                            }
                            controller?.value?.let {
                                it.navigateSafe(
                                    "event_album_detail",
                                    bundleOf(
                                        "albumId" to albumId
                                    )
                                )
                            }
                        }

                        "registrationResult" -> {
                            val registrationId = this.actionUri?.getQueryParameter("registrationId")
                            if (registrationId == null || registrationId.isEmpty()) {
                                return@apply
                            }
                            controller?.value?.let {
                                it.navigateSafe(
                                    "event_registration_detail",
                                    bundleOf(
                                        "registrationId" to registrationId
                                    )
                                )
                            }
                        }
                    }
                }

                "order" -> {
                    when (subScreen) {
                        "detail" -> {
                            // Opens order detail keyed on "orderId", with the id taken from param,
                            // not from the actionUri.
                            controller?.value?.let {
                                it.navigateMaybeSingleTop(
                                    R.id.action_global_nav_order_detail,
                                    bundleOf("orderId" to param?.orderId),
                                    R.id.conciergeOrderDetailFragment,
                                    listOf("orderId")
                                )
                            }
                        }
                    }
                }

                "media" -> {
                    jumpToMedia(subScreen, this)
                }
                "login-mapping-merge" -> {
                    when (subScreen) {
                        "invitation" -> {
                            // The query parameters here use the names "invitation_id",
                            // "invitation_type" and "vin". "OPEN" and "WITHDRAWN" both open the
                            // invitation detail, "REJECTED" opens that vin's invitation history,
                            // and any other type does nothing.
                            val invitationId =
                                this.actionUri?.getQueryParameter("invitation_id")
                            val invitationType =
                                this.actionUri?.getQueryParameter("invitation_type")
                            val vin = this.actionUri?.getQueryParameter("vin")
                            when (invitationType) {
                                "OPEN", "WITHDRAWN" -> {
                                    controller?.value?.navigateByPath(
                                        "joint/invitationDetail",
                                        bundleOf("invitationId" to invitationId)
                                    )
                                }

                                "REJECTED" -> {
                                    controller?.value?.navigateByPath(
                                        "joint/invitationHistory",
                                        bundleOf("vin" to vin)
                                    )
                                }
                            }
                        }

                        "cdp" -> {
                            // Without a scenario, nothing is opened. vin may be null and is passed
                            // through to openLMMScenario.
                            val vin = this.param?.vin
                            val scenario = this.param?.scenario

                            scenario?.let {
                                openLMMScenario(it, vin)
                            }
                        }
                    }
                }
                "concierge_free_benefits" -> {
                    openFreeBenefitMessageLink(subScreen, this, actionType)
                }
                "content" -> {
                    when (subScreen) {
                        "detail" -> {
                            // The content detail path receives recommendType "content", the
                            // optional anchor and the entrance from parseContentDetailEntrance.
                            controller?.value?.navigateByPath(
                                "/content/detail",
                                bundleOf(
                                    "contentId" to contentId,
                                    "recommendType" to "content",
                                    "anchor" to param?.anchor,
                                    ENTRANCE to parseContentDetailEntrance(
                                        notificationExtraActionBean = this,
                                        actionType = actionType
                                    )
                                )
                            )
                        }

                        "contentlist" -> {
                            controller?.value?.navigateByPath(
                                "content/contentlist",
                                bundleOf(
                                    "contentTypeId" to param?.contentTypeId
                                )
                            )
                        }

                        "homepage" -> {
                            // Pops to the root fragment before switching to the home page.
                            activity.popToRootFragment()
                            activity.jumpToHomePage()
                        }
                    }
                }
                "campaign" -> {
                    // Only "detail" acts; campaignMessageTapped then filters further by campaign
                    // type.
                    if (subScreen == "detail") {
                        campaignMessageTapped(this)
                    }
                }
                "concierge" -> {
                    when (subScreen) {
                        "detail" -> {
                            // Same destination and single-top key as "luxury"/"detail", plus
                            // recommendType "concierge" and the anchor.
                            controller?.value?.let {
                                it.navigateMaybeSingleTop(
                                    R.id.action_global_nav_concierge_detail,
                                    bundleOf(
                                        "contentId" to contentId,
                                        "notificationId" to notificationId,
                                        "contentScrollFromBottom" to extraParam?.splashScreenSwiper,
                                        "recommendType" to "concierge",
                                        "anchor" to param?.anchor,
                                        ENTRANCE to parseContentDetailEntrance(
                                            notificationExtraActionBean = this,
                                            actionType = actionType
                                        )
                                    ),
                                    R.id.conciergeDetailFragment,
                                    listOf("contentId")
                                )
                            }
                        }

                        "chat" -> {
                            notificationToChat()
                        }
                    }
                }
                "potd" -> when (subScreen) {
                    "welcome" -> {
                        // Returns from apply, skipping the trailing steps, if opportunityId,
                        // journeyStatus or a controller is missing. The analytics segment gets the
                        // id after SHAUtil.shaEncrypt, while the journey bundle gets the raw
                        // opportunityId.
                        val opportunityId = this.param?.opportunityId ?: return@apply
                        val journeyStatus = this.param?.journeyStatus ?: return@apply
                        val controller = activity.currentNavController?.value ?: return@apply
                        // 埋点
                        CountLyCommonEventBuilder(
                            "orderConfirmation",
                            "garage",
                            "garage",
                            "garage:orderedDetail",
                            "Enter order journey welcome page"
                        )
                            .addSegments("OpportunityID", SHAUtil.shaEncrypt(opportunityId))
                            .addSegments("Entrance", "Notification")
                            .addSegments("journeyStatus", journeyStatus.toString())
                            .build().record()

                        // The single-top check compares both opportunityId and journeyStatus, so a
                        // different status counts as a different journey screen.
                        controller.navigateMaybeSingleTop(
                            R.id.nav_journey,
                            bundleOf(
                                "opportunityId" to opportunityId,
                                "journeyStatus" to journeyStatus
                            ),
                            R.id.journeyMainFragment,
                            listOf("opportunityId", "journeyStatus")
                        )
                    }
                }
                "webBrowser" -> {
                    // Every webBrowser subscreen needs a non-empty "url" query parameter; without
                    // it, apply returns before the trailing steps.
                    val url = this.actionUri?.getQueryParameter("url")
                    if (url.isNullOrEmpty()) {
                        return@apply
                    }
                    when (subScreen) {
                        // 第三方页面
                        "outer" -> {
                            // "outer" hands the url to another app through ACTION_VIEW.
                            // startActivity is called only when resolveActivity finds a handler,
                            // because starting an intent no activity can handle throws
                            // ActivityNotFoundException.
                            val uri: Uri = Uri.parse(url)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            val packageManager = activity.packageManager
                            if (packageManager != null) {
                                val componentName = intent.resolveActivity(packageManager)
                                if (componentName != null) {
                                    activity.startActivity(intent)
                                }
                            }
                        }
                        // 内嵌app页面
                        "inner" -> {
                            // "inner" opens the in-app web fragment by destination id with the
                            // url.
                            controller?.value?.let {
                                it.navigateSafe(
                                    R.id.whispersWebFragment,
                                    bundleOf(
                                        "url" to url
                                    )
                                )
                            }
                        }
                    }
                }

                else -> {
                    // Any screen not matched above, including null, falls back to a path built
                    // from screen and subscreen, with the actionUri's query parameters as
                    // arguments.
                    jumpToActionPath(screen, subScreen, this.actionUri)
                }
            }

            // Examples: a PUSH tap with arrived false is marked read; a NOTIFICATION_CENTER tap is
            // never marked here; a message with arrived true is not marked.
            notificationId?.let {
                if (!arrived && actionType != ActionPathType.NOTIFICATION_CENTER) {
                    activity.notifyViewModel.notificationReadOn(it)
                }
            }

            GeTuiPushStore.pushBundle = null
            // The first argument is true only for notification-center taps. param.toString() gives
            // the string "null" when param is missing.
            if (actionType != ActionPathType.CUSTOM) {
                NotificationEvent.MessageTapEvent(
                    actionType == ActionPathType.NOTIFICATION_CENTER,
                    subScreen,
                    screen,
                    param.toString()
                ).record()
            }
        }
    }

    /**
     * Only "tutorialList" navigates. category defaults to "", while userGuideGroupName may stay
     * null.
     */
    private fun jumpToMedia(subScreen: String?, bean: NotificationExtraActionBean) {
        when (subScreen) {
            "tutorialList" -> {
                val category = bean.actionUri?.getQueryParameter("category") ?: ""
                val userGuideGroupName = bean.actionUri?.getQueryParameter("userGuideGroupName")
                val bundle = bundleOf("category" to category, "userGuideGroupName" to userGuideGroupName)
                activity.currentNavController?.value?.let {
                    it.navigateSafe(R.id.nav_tutorial, bundle)
                }
            }
        }
    }

    /**
     * Example: screen "foo", subscreen "bar" and a uri "...?a=1&b=2" navigate to "/foo/bar" with
     * the string arguments a="1" and b="2". A null screen or subscreen does nothing.
     */
    private fun jumpToActionPath(screen: String?, subScreen: String?, actionUri: Uri?) {
        if (screen == null || subScreen == null) {
            return
        }

        try {
            val actionPath = "/$screen/$subScreen"
            // Uri.getQueryParameterNames throws UnsupportedOperationException for opaque URIs.
            // That and any navigation failure end up in the catch below, which logs and does not
            // rethrow.
            val paramNames: Set<String?> = actionUri?.queryParameterNames ?: emptySet()
            val params = Bundle()
            for (name in paramNames) {
                // Every value is stored as a String, so destinations that expect numeric arguments
                // receive text.
                params.putString(name, actionUri?.getQueryParameter(name))
            }

            activity.currentNavController?.value?.let {
                it.navigateSafe(actionPath, params)
            }
        } catch (e: Exception) {
            Timber.e("push to action failed: ${e.message}")
        }
    }

    // 打开消息时关闭 concierge 的功能政策弹窗
    private fun dismissConciergePolicyWhenOpenMessage() {
        // Looks up the dialog by its tag. A missing dialog, one of another type, or one without a
        // "feature" argument is left alone. Only a "concierge" dialog that is still added gets
        // dismissed.
        val dialog =
            activity.supportFragmentManager.findFragmentByTag("featurePolicyDialogFragment") as? FeaturePolicyDialogFragment
        dialog?.also { fragment ->
            val feature = fragment.arguments?.getString("feature") ?: return@also
            if (feature == "concierge" && fragment.isAdded())
                fragment.dismiss()
        }
    }

    /**
     * Keys used both in navigation bundles and in query-parameter lookups, so destinations must
     * read the same names.
     */
    companion object {
        private const val ENTRANCE = "entrance"
        private const val COUPON_ID = "couponId"
        private const val ORDER_ID = "orderId"
    }
}
