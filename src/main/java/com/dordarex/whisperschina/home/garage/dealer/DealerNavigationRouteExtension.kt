/*
 * Extension functions on DealerNavigationRoute that move the given fragment's navigation
 * controller between dealer screens. Each goto function navigates by a path name with an argument
 * bundle, then logs a matching DealerCountLy event, and the entrance string serves as both a
 * bundle argument and the event's viewName. backToPreferredDealerEntrance pops the back stack
 * instead of navigating forward.
 */
package com.dordarex.whisperschina.home.garage.dealer

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.navigationroute.navigateByPath
import unnamed.ViewIds

/**
 * 返回到首选经销商服务系统页
 */
fun DealerNavigationRoute.backToPreferredDealerEntrance(fragment: Fragment) {
    val navHostController = fragment.findNavController()
    // when(true) runs the pops in order, and a later popBackStack is called only if the earlier
    // ones returned false, so the first destination found on the back stack wins; inclusive=false
    // leaves that destination showing.
    when (true) {
        navHostController.popBackStack(ViewIds.vehicle_health_status_fragment, false) -> {
            // 成功回退到健康状态页
        }

        navHostController.popBackStack(ViewIds.ActivatedFragment, false) -> {
            // 成功回退到ActivatedFragment
        }

        // Only this branch posts the empty "ChangePreferredDealer" result, through the calling
        // fragment's parentFragmentManager; if no pop succeeds, nothing happens.
        navHostController.popBackStack(ViewIds.telematicVehicleFragment, false) -> {
            // 成功回退到车辆列表页，通知其更换首选经销商
            fragment.parentFragmentManager.setFragmentResult(
                "ChangePreferredDealer",
                bundleOf()
            )
        }

        else -> {
        }
    }
}

/**
 * 跳转到OS经销商详情页
 * @param fragment context fragment
 * @param vin 车辆VIN
 * @param dealerNo 经销商号
 */
fun DealerNavigationRoute.gotoLOSDetail(
    fragment: Fragment,
    vin: String,
    dealerNo: String,
    dealerName: String,
    entrance: String,
    isPreferredDealer: Boolean
) {
    // dealerName and isPreferredDealer are not put in the bundle; they are used only by the
    // tracking event below.
    fragment.findNavController().navigateByPath(
        path = "los_dealer_detail",
        bundleOf(
            "vin" to vin,
            "dealerNo" to dealerNo,
            "entrance" to entrance
        )
    )
    // The event is logged after the navigate call, with the detail type fixed to "OSDetail".
    DealerCountLy.enterDealerDetailEvent(
        viewName = entrance,
        dealerName = dealerName,
        dealerDetailType = "OSDetail",
        preferredDealer = isPreferredDealer
    )
}

/**
 * 跳转到列表页
 */
fun DealerNavigationRoute.gotoLOSList(
    fragment: Fragment,
    vin: String,
    entrance: String
) {
    fragment.findNavController().navigateByPath(
        path = "los_dealers",
        bundleOf(
            "vin" to vin,
            "entrance" to entrance
        )
    )
    DealerCountLy.enterDealerListEvent(
        viewName = entrance,
    )
}

/**
 * 跳转到showroom/售后经销商详情页
 * @param fragment context fragment
 * @param dealerNo 经销商号
 * @param isAfterSales 是否售后经销商
 */
fun DealerNavigationRoute.gotoSFDetail(
    fragment: Fragment,
    dealerNo: String,
    isAfterSales: Boolean,
    dealerName: String,
    entrance: String
) {
    // Unlike the LOS routes, this bundle carries no vin; is_after_sales selects the dealer kind.
    fragment.findNavController().navigateByPath(
        path = "sales_force_dealer_detail",
        bundleOf(
            "is_after_sales" to isAfterSales,
            "dealerNo" to dealerNo,
            "entrance" to entrance
        )
    )
    // After-sales shares the "OSDetail" label with the LOS detail, and no preferredDealer flag is
    // sent.
    DealerCountLy.enterDealerDetailEvent(
        viewName = entrance,
        dealerName = dealerName,
        dealerDetailType = if (isAfterSales) {
            "OSDetail"
        } else {
            "showroomDetail"
        },
    )
}

/**
 * 跳转到showroom/售后经销商列表页
 * @param fragment context fragment
 * @param isAfterSales 是否售后经销商
 */
fun DealerNavigationRoute.gotoSFList(
    fragment: Fragment,
    isAfterSales: Boolean,
    entrance: String
) {
    fragment.findNavController().navigateByPath(
        path = "sales_force_dealers",
        bundleOf(
            "is_after_sales" to isAfterSales,
            "entrance" to entrance
        )
    )
    // List events carry only the entrance as viewName.
    DealerCountLy.enterDealerListEvent(
        viewName = entrance,
    )
}
