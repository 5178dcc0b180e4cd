/*
 * Defines the contract for business-conflict dialogs, string resource ids for title, text and
 * button plus a click handler, and a shared contactUS helper that failure dialogs call to reach
 * support.
 */
package com.dordarex.whisperschina.home.garage.lmm

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.view.actionToPhoneNumber
import com.dordarex.whisperschina.home.garage.GarageFeatureManager
import unnamed.ViewIds

interface LMMBusinessConflictData {
    val title: Int
    val desc: Int
    val btnName: Int
    fun btnClick(context: Context, bundle: Bundle?, fragment: Fragment? = null): Boolean
}

/**
 * When GarageFeatureManager.isCN is true it dials the bundle's "hotLine" number and does nothing
 * if that key is missing; otherwise it navigates to the support profile screen. A null fragment
 * makes either branch a no-op.
 */
fun contactUS(bundle: Bundle?, fragment: Fragment?) {
    val isChina = GarageFeatureManager.isCN
    if (isChina) {
        val url = bundle?.getString("hotLine") ?: return
        fragment?.actionToPhoneNumber(url)
    }else {
        val navController = fragment?.findNavController()
        with(NavControllerExtension) {
            navController?.navigateSafe(ViewIds.profileSupportFragment)
        }
    }
}
