/*
 * Lists what the send-to-car screens delegate to the host: navigation from a fragment, map
 * language, the activity's tab name, and showTCDialog, which gets document groups and an
 * onAcceptSuccess callback. The dialog fragment obtains it through Koin injection.
 */
package com.dordarex.whisperschina.feature.sendtocar

import androidx.fragment.app.Fragment
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentWithFeatureName
import com.tencent.tencentmap.mapsdk.maps.model.Language

interface SendToCarFeatureInterface {
    fun navigateToVehicleFind(fragment: Fragment, locationParams: SendToCarLocationParams, entrance: String)
    fun navigateToContentDetailPage(fragment: Fragment, hmiVersion: String?, viewName: String)
    fun getMapLanguage(): Language
    fun navigateToSendToCarArticle(fragment: Fragment, hmiVersion: String?)
    fun fragmentInActivityTabName(fragment: Fragment): String?
    fun showTCDialog(fragment: Fragment, groups: List<LatestDocumentWithFeatureName>, tabName: String, viewName: String, onAcceptSuccess: () -> Unit)
}
