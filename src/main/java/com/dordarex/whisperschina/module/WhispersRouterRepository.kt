/*
 * Implements the app router. navigate passes a path straight to navigateSafe. navigateByAction
 * parses an action string into a screen/subscreen route and merges the caller's args with the
 * action's query parameters before navigating, logging failures instead of throwing them.
 */
package com.dordarex.whisperschina.module

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.feature.notification.extensions.actionToNavigationBean
import com.dordarex.whisperschina.navigationroute.IWhispersRouter
import timber.log.Timber
import unnamed.ViewIds

class WhispersRouterRepository : IWhispersRouter {
    companion object {
        /**
         * Only two fixed paths map to navigation ids. Any other path, including one with a
         * trailing slash, returns null.
         */
        fun getResActionId(path: String): Int? {
            Timber.i("getResActionId$path")
            return when (path) {
                "/content/detail" -> ViewIds.nav_concierge_detail
                "/order/list" -> ViewIds.nav_order_list
                else -> null
            }
        }
    }

    override fun navigateByAction(
        controller: NavController,
        action: String,
        args: Bundle?,
        navOptions: NavOptions?,
        hasEnterAnimation: Boolean,
        hasExitAnimation: Boolean,
        hasPopEnterAnimation: Boolean,
        hasPopExitAnimation: Boolean,
        navigatorExtras: Navigator.Extras?
    ) {
        Timber.i("navigateByAction")
        val bean = action.actionToNavigationBean() ?: return
        // Both parts are needed to build the route. If either is missing, nothing is navigated and
        // nothing is logged.
        if (bean.screen == null || bean.subscreen == null) return
        val actionUri = bean.actionUri
        try {
            val route = "/${bean.screen}/${bean.subscreen}"
            val params = actionUri?.queryParameterNames ?: emptySet<String>()
            val bundle = Bundle()
            args?.let {
                bundle.putAll(it)
            }
            // Query parameters are written after args, so on a shared key the query's string value
            // wins. For example, screen "order" and subscreen "list" with query id=5 navigate to
            // "/order/list" with id = "5".
            params.forEach { paramName ->
                bundle.putString(paramName, actionUri?.getQueryParameter(paramName))
            }
            controller.navigateSafe(
                route,
                bundle,
                navOptions,
                hasEnterAnimation, hasExitAnimation, hasPopEnterAnimation, hasPopExitAnimation, navigatorExtras
            )
        } catch (e: Exception) {
            // Exceptions from building the bundle or from navigateSafe stop here, so the caller
            // never sees an error.
            Timber.e("push to action failed: ${e.message}")
        }
    }

    override fun navigate(
        controller: NavController,
        path: String,
        args: Bundle?,
        navOptions: NavOptions?,
        hasEnterAnimation: Boolean,
        hasExitAnimation: Boolean,
        hasPopEnterAnimation: Boolean,
        hasPopExitAnimation: Boolean,
        navigatorExtras: Navigator.Extras?
    ) {
        Timber.i("navigateByPath")
        controller.navigateSafe(
            path,
            args,
            navOptions,
            hasEnterAnimation, hasExitAnimation, hasPopEnterAnimation, hasPopExitAnimation, navigatorExtras
        )
    }
}
