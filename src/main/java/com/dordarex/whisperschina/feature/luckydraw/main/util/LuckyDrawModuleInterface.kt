/*
 * Declares a single Fragment-taking hook whose behavior implementers supply.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.util

import androidx.fragment.app.Fragment

interface LuckyDrawModuleInterface {
    fun backToHomePageCampaign(fragment: Fragment)
}
