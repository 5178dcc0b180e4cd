/*
 * Navigates with transition animators taken from the caller and catches any navigation failure.
 * navigateFadeInOut passes the same fade animators for both forward and back navigation.
 * navigateSafeBase takes single-top, restore-state and pop-up-to settings from the given
 * navOptions, or else from the current destination's action for resId. The animations always come
 * from the arguments.
 */
package com.dordarex.whisperschina.core.base.ext

import android.os.Bundle
import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import timber.log.Timber
import com.dordarex.whisperschina.R

fun NavController.navigateFadeInOut(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null,
) {
    // The forward pair and the pop pair are identical, so going back fades the same way.
    navigateSafeBase(
        resId,
        args,
        navOptions,
        R.animator.nav_fade_in_animator,
        R.animator.nav_fade_out_animator,
        R.animator.nav_fade_in_animator,
        R.animator.nav_fade_out_animator,
        navigatorExtras
    )
}

fun NavController.navigateSafeBase(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    @AnimRes enterAnimation: Int?,
    @AnimRes exitAnimation: Int?,
    @AnimRes popEnterAnimation: Int?,
    @AnimRes popExitAnimation: Int?,
    navigatorExtras: Navigator.Extras? = null,
) {
    try {
        val optionsBuilder = NavOptions.Builder().apply {
            // A null animation argument leaves that builder field at its default.
            enterAnimation?.let { setEnterAnim(it) }
            exitAnimation?.let { setExitAnim(it) }
            popEnterAnimation?.let { setPopEnterAnim(it) }
            popExitAnimation?.let { setPopExitAnim(it) }
        }
        var currentNavOptions = navOptions
        if (currentNavOptions == null) {
            // An action is found only when resId is an action of the current destination. A plain
            // destination id, or no current destination, keeps only the animations.
            val action = currentDestination?.getAction(resId)
            if (action != null) {
                currentNavOptions = action.navOptions
            }
        }
        val safeNavOptions = if (currentNavOptions == null) optionsBuilder.build() else run {
            // set options
            optionsBuilder.setLaunchSingleTop(currentNavOptions.shouldLaunchSingleTop())
                .setRestoreState(currentNavOptions.shouldRestoreState())
            // pop up info
            if (currentNavOptions.popUpToId != -1) {
                optionsBuilder.setPopUpTo(
                    currentNavOptions.popUpToId,
                    currentNavOptions.isPopUpToInclusive(),
                    currentNavOptions.shouldPopUpToSaveState()
                )
            } else {
                optionsBuilder.setPopUpTo(
                    currentNavOptions.popUpToRoute,
                    currentNavOptions.isPopUpToInclusive(),
                    currentNavOptions.shouldPopUpToSaveState()
                )
            }
            optionsBuilder.build()
        }
        this.navigate(
            resId,
            args,
            safeNavOptions,
            navigatorExtras
        )
        Timber.i("navigateSafe id $resId")
    } catch (e: Exception) {
        Timber.e("navigateSafe Exception")
        Timber.e(e)
    }
}
