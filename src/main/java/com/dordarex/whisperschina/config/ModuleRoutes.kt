/*
 * Builds the navigation route list from a fixed set of route objects, created anew on every
 * allRoutes() call. When the local config enables the test tool, that tool's route is added as
 * well.
 */
package com.dordarex.whisperschina.config

import com.dordarex.whisperschina.module.TestToolHelper
import com.dordarex.whisperschina.navigationroute.IModuleRoute
import com.dordarex.whisperschina.repository.localconfig.localConfigStore


object ModuleRoutes {
    fun allRoutes(): List<IModuleRoute> {
        val routes = mutableListOf<IModuleRoute>(
            Home(),
            Launch(),
            More(),
            Contact(),
            Tabbar(),
            Featured(),
            PreDelivery(),
            Care(),
            Offer(),
            Widget(),
            Feedback(),
            ModuleRoute(),
            ConciergeFeature(),
            MembershipFeature(),
            OwnerSelectedSurveyFeature(),
            FreeBenefitFeature()
        )

        // The test tool route is appended last, and only when moduleRoute() returns non-null.
        if (localConfigStore.enableTestTool) {
            TestToolHelper.instance.moduleRoute()?.let {
                routes.add(it)
            }
        }
        // Returns a read-only copy, so callers can't add to the mutable list.
        return routes.toList()
    }
}
