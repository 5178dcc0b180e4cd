/*
 * Implements CDGiftModuleInterface by navigating from the given fragment to the CDP destination,
 * with the VIN passed in the bundle under the key "vin".
 */
package com.dordarex.whisperschina.module

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.feature.gift.CDGiftModuleInterface

import unnamed.ViewIds

class CDGiftModuleImpl : CDGiftModuleInterface {

    override fun pushToCDPPage(fragment: Fragment, vin: String) {
        fragment.findNavController().navigateSafe(ViewIds.nav_cdp, bundleOf("vin" to vin))
    }
}
