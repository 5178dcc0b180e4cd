/*
 * Contract for pushing the CDP page from a fragment for a given vin.
 */
package com.dordarex.whisperschina.feature.gift

import androidx.fragment.app.Fragment

interface CDGiftModuleInterface {

    /**
     * 推送到CDP页面
     */
    fun pushToCDPPage( fragment: Fragment, vin: String)
}
