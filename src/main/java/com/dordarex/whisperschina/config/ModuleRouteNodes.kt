/*
 * Maps route paths to fragment classes, with one IModuleRoute class per feature area. Each
 * routeNodes call passes "path" to "class suffix" pairs through nodes, which turns them into
 * RouteNodeInfo entries that hold the full class name. Class names are plain strings, so moving or
 * renaming a fragment is not caught at compile time; its entry here must be edited by hand. Paths
 * are kept exactly as written, so leading slashes, underscores and capitals differ from one area
 * to the next.
 */
package com.dordarex.whisperschina.config

import com.dordarex.whisperschina.navigationroute.IModuleRoute
import com.dordarex.whisperschina.navigationroute.RouteNodeInfo

// The route table: every class annotated with @Route, by module, with its path and class name.

private const val P = "com.dordarex.whisperschina."

/**
 * Prepends the package prefix to each class suffix. For example, "login.NewPasswordPolicyFragment"
 * becomes "com.dordarex.whisperschina.login.NewPasswordPolicyFragment". No slash or case is added
 * to or removed from the path.
 */
private fun nodes(vararg pages: Pair<String, String>): List<RouteNodeInfo> =
    pages.map { (viewPage, className) -> RouteNodeInfo(viewPage, P + className) }

/**
 * Three password screens, all under the login/ path prefix and the login package.
 */
class Launch : IModuleRoute {
    /**
     * Each call builds a new list and nothing is cached; the inferred return type is
     * List<RouteNodeInfo>.
     */
    override fun routeNodes() = nodes(
        "login/password_policy" to "login.NewPasswordPolicyFragment",
        "login/forget_password" to "login.password.ForgetPasswordFragment",
        "login/change_password" to "login.password.ChangePasswordFragment",
    )
}

/**
 * The content/ paths here all resolve to feature.homepage.fragment classes.
 */
class Home : IModuleRoute {
    override fun routeNodes() = nodes(
        "content/homepage" to "feature.homepage.fragment.HomePageFragment",
        "content/search" to "feature.homepage.fragment.ContentSearchFragment",
        "content/contentlist" to "feature.homepage.fragment.ContentListFragment",
    )
}

/**
 * Mixes the profile/ and userguide/ prefixes. profile/about points into feature.setting, not
 * home.profile, and "profile/TCPP" keeps its capitals.
 */
class More : IModuleRoute {
    override fun routeNodes() = nodes(
        "profile/license" to "home.profile.settings.LicenseDetailFragment",
        "profile/operatorQualification" to "home.profile.settings.qalification.OperatorQualificationFragment",
        "profile/TCPP" to "home.profile.settings.TermAndConditionFragment",
        "profile/TCPPDetail" to "home.profile.settings.TermsDetailFragment",
        "profile/TargetDetail" to "home.profile.settings.privacydetail.TargetToggleDetailFragment",
        "profile/policy_history" to "home.profile.settings.terms.history.TermAndConditionHistoryScreen",
        "profile/myEvents" to "home.profile.event.MyEventFragment",
        "profile/picf" to "home.profile.settings.PersonalInfoCollectionFrequencyFragment",
        "profile/picfDetail" to "home.profile.settings.PICFDetailFragment",
        "profile/about" to "feature.setting.fragment.AboutAppFragment",
        "userguide/list" to "feature.userguide.UserGuideFragment",
    )
}

/**
 * Only the first two paths carry a dealer/ prefix; the rest are bare names that resolve to
 * feature.perferreddealer classes, spelled as the package is.
 */
class Contact : IModuleRoute {
    override fun routeNodes() = nodes(
        "dealer/generalList" to "home.garage.dealer.DealerFragment",
        "dealer/detail" to "home.garage.dealer.DealerDetailFragment",
        "sales_force_dealers" to "feature.perferreddealer.fragment.SFDealersFragment",
        "sales_force_dealer_detail" to "feature.perferreddealer.fragment.SFDealerDetailFragment",
        "los_dealers" to "feature.perferreddealer.fragment.LOSDealersFragment",
        "los_dealer_detail" to "feature.perferreddealer.fragment.LOSDealerDetailFragment",
        "preferredDealerSet" to "feature.perferreddealer.fragment.PreferredDealerSetFragment",
        "preferredDealerChange" to "feature.perferreddealer.fragment.PreferredDealerChangeFragment",
        "preferredDealerDelete" to "feature.perferreddealer.fragment.PreferredDealerDeleteFragment",
    )
}

/**
 * Both notification paths are bare names, and their classes sit in different packages.
 */
class Tabbar : IModuleRoute {
    override fun routeNodes() = nodes(
        "notification_message_center" to "feature.notification.fragment.NotificationCenterFragment",
        "notification_category_list" to "feature.notification.NotificationListFragment",
    )
}

/**
 * The event_ paths have no slash, while the /bespoke/ paths start with one. Two detail pages come
 * from the event and bespoke packages rather than from feature.
 */
class Featured : IModuleRoute {
    override fun routeNodes() = nodes(
        "event_detail" to "event.EventDetailH5Fragment",
        "event_registration" to "feature.event.registration.EventRegistrationFragment",
        "event_registration_detail" to "feature.event.registration.EventRegistrationDetailFragment",
        "event_album" to "feature.event.albumlist.EventAlbumFragment",
        "event_album_detail" to "event.EventAlbumDetailH5Fragment",
        "event_invitation_letter" to "feature.event.invitationletter.InvitationLetterDetailFragment",
        "event_main" to "feature.event.registrationlist.RegistrationMainFragment",
        "/bespoke/brochureList" to "feature.homepage.fragment.bespoke.BespokeBrochureFragment",
        "/bespoke/galleryList" to "feature.homepage.fragment.bespoke.BespokeGalleryListFragment",
        "/bespoke/galleryDetail" to "bespoke.BespokeGalleryArticleDetailFragment",
    )
}

/**
 * Holds a single entry; nodes takes any number of pairs, including one.
 */
class PreDelivery : IModuleRoute {
    override fun routeNodes() = nodes(
        "order/order_review" to "home.garage.order.detail.OrderReviewFragment",
    )
}

/**
 * The recall paths are bare names, while the departure-plan paths use /garage/ with a leading
 * slash and point into two different packages.
 */
class Care : IModuleRoute {
    override fun routeNodes() = nodes(
        "recall_detail" to "feature.recall.RecallDetailFragment",
        "recall_vehicle_health" to "feature.recall.RecallHealthFragment",
        "/garage/rr45_departure_plan" to "feature.departureplan.rr45.RR45DeparturePlanFragment",
        "/garage/departure_plan_info" to "home.garage.bev.departureplan.DeparturePlanRemindInfoFragment",
    )
}

/**
 * All paths start with /luckyDraw/. Only article_detail resolves outside the feature package, to
 * luckydraw.LuckyDrawArticleDetailFragment.
 */
class Offer : IModuleRoute {
    override fun routeNodes() = nodes(
        "/luckyDraw/history" to "feature.luckydraw.main.history.LuckyDrawHistoryFragment",
        "/luckyDraw/execute" to "feature.luckydraw.main.execute.LuckyDrawExecuteFragment",
        "/luckyDraw/article_detail" to "luckydraw.LuckyDrawArticleDetailFragment",
        "/luckyDraw/draw_detail" to "feature.luckydraw.main.detail.UserDrawDetailFragment",
        "/luckyDraw/delivery_information" to "feature.luckydraw.main.delivery.LuckyDrawDeliveryFragment",
        "/luckyDraw/delivery_edit_username" to "feature.luckydraw.main.delivery.DeliveryEditUserNameFragment",
        "/luckyDraw/delivery_edit_phone" to "feature.luckydraw.main.delivery.DeliveryEditPhoneNoFragment",
        "/luckyDraw/delivery_edit_street" to "feature.luckydraw.main.delivery.DeliveryEditStreetFragment",
    )
}

/**
 * Co-user account screens under joint/, all in home.garage.jointaccount or its history subpackage.
 */
class Widget : IModuleRoute {
    override fun routeNodes() = nodes(
        "joint/invitationDetail" to "home.garage.jointaccount.InvitationEventDetailFragment",
        "joint/invitationHistory" to "home.garage.jointaccount.history.InvitationHistoryFragment",
        "joint/addSecondaryAccount" to "home.garage.jointaccount.AddSecondaryAccountFragment",
        "joint/managerSecondaryAccount" to "home.garage.jointaccount.ManagerAccountFragment",
        "joint/removalCoUser" to "home.garage.jointaccount.RemovalCoUserFragment",
    )
}

/**
 * Submit, history and detail screens share the /feedback/ prefix and the feature.feedback package.
 */
class Feedback : IModuleRoute {
    override fun routeNodes() = nodes(
        "/feedback/history" to "feature.feedback.FeedbackHistoryFragment",
        "/feedback/submit" to "feature.feedback.FeedbackFragment",
        "/feedback/detail" to "feature.feedback.FeedbackDetailFragment",
    )
}

/**
 * Shared pages: a general web view and a content detail that is opened by name.
 */
class ModuleRoute : IModuleRoute {
    override fun routeNodes() = nodes(
        "app/common_webView" to "home.webview.CommonWebViewFragment",
        "content/content_name_detail" to "home.homepage.h5.ContentDetailFromNameFragment",
    )
}

/**
 * Two prefixes in one area: /concierge/home and /chat/main.
 */
class ConciergeFeature : IModuleRoute {
    override fun routeNodes() = nodes(
        "/concierge/home" to "feature.concierge.home.ConciergeHomeFragment",
        "/chat/main" to "feature.chat.ChatFragment",
    )
}

/**
 * The /cdGift/ paths each point to their own subpackage of feature.gift.
 */
class MembershipFeature : IModuleRoute {
    override fun routeNodes() = nodes(
        "/cdGift/intro" to "feature.gift.intro.GiftIntroFragment",
        "/cdGift/statusDetail" to "feature.gift.detail.GiftStatusDetailFragment",
        "/cdGift/delivery" to "feature.gift.delivery.GiftDeliveryInformationFragment",
        "/cdGift/transition" to "feature.gift.transition.GiftTransitionFragment",
    )
}

/**
 * The tcpp page is a web-view fragment in home.webview; the other survey pages are in
 * feature.ownerselectedsurvey.
 */
class OwnerSelectedSurveyFeature : IModuleRoute {
    override fun routeNodes() = nodes(
        "/owner_selected_survey/recommend" to "feature.ownerselectedsurvey.recommend.OwnerSurveyRecommendationFragment",
        "/owner_selected_survey/tcpp" to "home.webview.OwnerSelectedSurveyTCPPFragment",
        "/owner_selected_survey/selfrecommend" to "feature.ownerselectedsurvey.selfrecommend.OwnerSurveySelfNominationFragment",
        "/owner_selected_survey/history" to "feature.ownerselectedsurvey.history.OwnerSurveyHistoryFragment",
        "/owner_selected_survey/detail" to "feature.ownerselectedsurvey.detail.OwnerSurveyDetailFragment",
    )
}

/**
 * order_confirm and order_confirm_result both resolve into the benefit_booking_submit package, the
 * second one in its result subpackage.
 */
class FreeBenefitFeature : IModuleRoute {
    override fun routeNodes() = nodes(
        "/concierge_free_benefits/benefit_list" to "feature.freebenefit.benefit_list.BenefitListFragment",
        "/concierge_free_benefits/city_filter" to "feature.freebenefit.city_filter.BenefitCityFilterFragment",
        "/concierge_free_benefits/select_store" to "feature.freebenefit.select_store.BenefitSelectStoreFragment",
        "/concierge_free_benefits/order_confirm" to "feature.freebenefit.benefit_booking_submit.BenefitBookingSubmitFragment",
        "/concierge_free_benefits/order_detail" to "feature.freebenefit.benefit_order_detail.BenefitOrderDetailFragment",
        "/concierge_free_benefits/order_confirm_result" to "feature.freebenefit.benefit_booking_submit.result.BenefitBookingSubmitResultFragment",
        "/concierge_free_benefits/coupon_detail" to "feature.freebenefit.benefit_detail.BenefitDetailFragment",
    )
}
