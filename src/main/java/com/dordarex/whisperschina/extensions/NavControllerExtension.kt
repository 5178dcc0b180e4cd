package com.dordarex.whisperschina.extensions

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.dordarex.whisperschina.common.RouteNodeManager
import com.dordarex.whisperschina.core.base.ext.navigateFadeInOut
import com.dordarex.whisperschina.core.base.ext.navigateSafeBase
import com.dordarex.whisperschina.module.WhispersRouterRepository
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.navigationroute.RouteNodeInfo

object NavControllerExtension {

    /**
     * Navigates to the destination with the given [resId].
     *
     * @param resId The destination ID to navigate to.
     * @param args Arguments to pass to the destination.
     * @param navOptions Custom navigation options which override the default
     *                   [animations][NavOptions.Builder.setEnterAnim].
     * @param hasEnterAnimation Enable built-in enter animation.
     * @param hasExitAnimation Enable built-in exit animation.
     * @param hasPopEnterAnimation Enable built-in pop enter animation.
     * @param hasPopExitAnimation Enable built-in pop exit animation.
     * @param navigatorExtras Extras to pass to the Navigator.
     */
    fun NavController.navigateSafe(
        resId: Int,
        args: Bundle? = null,
        navOptions: NavOptions? = null,
        hasEnterAnimation: Boolean = true,
        hasExitAnimation: Boolean = true,
        hasPopEnterAnimation: Boolean = true,
        hasPopExitAnimation: Boolean = true,
        navigatorExtras: Navigator.Extras? = null
    ) {
        // A null animator id turns that built-in animation off.
        return navigateSafeBase(
            resId,
            args,
            navOptions,
            if (hasEnterAnimation) R.animator.nav_enter_animator else null,
            if (hasExitAnimation) R.animator.nav_exit_animator else null,
            if (hasPopEnterAnimation) R.animator.nav_pop_enter_animator else null,
            if (hasPopExitAnimation) R.animator.nav_pop_exit_animator else null,
            navigatorExtras
        )
    }

    /**
     * Navigate to the destination with the given [path]
     *
     * @param path The destination path to navigate to. See [RouteNodeManager] for more detail.
     * @param args Arguments to pass to the destination.
     * @param navOptions Custom navigation options which override the default
     *                   [animations][NavOptions.Builder.setEnterAnim].
     * @param navigatorExtras Extras to pass to the Navigator.
     */
    fun NavController.navigateFadeInOutByPath(
        path: String,
        args: Bundle? = null,
        navOptions: NavOptions? = null,
        navigatorExtras: Navigator.Extras? = null
    ) {
        // A node id is used only if positive; a missing node or an id of 0 or less falls back to
        // the repository action id. If both are missing, nothing happens.
        val actId = RouteNodeManager.node(path)?.id?.takeIf { it > 0 } ?: WhispersRouterRepository.getResActionId(path)
        actId?.let {
            navigateFadeInOut(actId, args, navOptions, navigatorExtras)
        }
    }

    /**
     * Navigates to [resId]. If the current destination is [singleTopDestinationId] and its arguments
     * match [args] for all [singleTopArgKeys], it is popped first so the new destination replaces it.
     */
    fun NavController.navigateMaybeSingleTop(
        resId: Int,
        args: Bundle? = null,
        singleTopDestinationId: Int,
        singleTopArgKeys: List<String>
    ) {
        // Popping first lets the new destination replace the matching one instead of stacking a
        // duplicate on top.
        if (shouldLaunchSingleTop(singleTopDestinationId, args, singleTopArgKeys)) {
            popBackStack()
        }
        // The built-in animations stay on here.
        navigateSafe(resId, args)
    }

    fun NavController.navigateSafe(
        path: String,
        args: Bundle? = null,
        navOptions: NavOptions? = null,
        hasEnterAnimation: Boolean = true,
        hasExitAnimation: Boolean = true,
        hasPopEnterAnimation: Boolean = true,
        hasPopExitAnimation: Boolean = true,
        navigatorExtras: Navigator.Extras? = null
    ) {
        // Same lookup as the fade variant: a positive node id first, then the repository id; if
        // neither exists, the call does nothing.
        val actId = RouteNodeManager.node(path)?.id?.takeIf { it > 0 } ?: WhispersRouterRepository.getResActionId(path)
        actId?.let {
            navigateSafe(actId, args, navOptions, hasEnterAnimation, hasExitAnimation, hasPopEnterAnimation, hasPopExitAnimation, navigatorExtras)
        }
    }

    /**
     * @param singleTopDestinationId The destination ID to potentially launch as single top based on the arguments.
     * @param args The arguments to navigate to the destination with.
     * @param singleTopArgKeys The keys of the arguments to compare with the current destination's arguments.
     */
    private fun NavController.shouldLaunchSingleTop(
        singleTopDestinationId: Int,
        args: Bundle?,
        singleTopArgKeys: List<String>
    ): Boolean {
        // With null args or no keys, single-top never applies and the destination is always
        // pushed.
        if (args == null) {
            return false
        }

        if (singleTopArgKeys.isEmpty()) {
            return false
        }

        // Only the current destination is checked; matching entries deeper in the back stack are
        // never popped.
        if (currentDestination?.id != singleTopDestinationId) {
            return false
        }

        // If the current entry has no arguments, it is not treated as a match.
        val currentArgs = currentBackStackEntry?.arguments ?: return false
        singleTopArgKeys.forEach { key ->
            if (args[key] != currentArgs[key]) {
                return false
            }
        }

        return true
    }

    fun NavGraph.addAnnotationNodes(context: Context, childFragmentManager: FragmentManager, containerId: Int) {
        // Only the "fragment" and "dialog" types are registered; other types are skipped. The id
        // and className of each node must be non-null, or the call throws.
        RouteNodeManager.viewPageNodes().forEach { (path, node) ->
            when (node.type) {
                "fragment" -> {
                    // Fragment destinations are hosted in containerId through
                    // childFragmentManager.
                    addDestination(FragmentNavigator(context, childFragmentManager, containerId).createDestination().apply {
                        id = node.id!!
                        setClassName(node.className!!)
                    })
                }
                "dialog" -> {
                    addDestination(DialogFragmentNavigator(context, childFragmentManager).createDestination().apply {
                        id = node.id!!
                        setClassName(node.className!!)
                    })
                }
            }
        }
    }

}
