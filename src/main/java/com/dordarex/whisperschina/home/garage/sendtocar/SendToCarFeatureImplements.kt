/*
 * Implements the Send to Car feature hooks for the garage: moving from a fragment to the vehicle
 * finder or the guidance article, choosing the map language, reading the host tab name, and
 * showing a terms dialog. Each navigation method gets the fragment's NavController and calls
 * NavControllerExtension.navigateSafe with a bundle of arguments. The first two methods log and
 * skip when no controller exists. navigateToContentDetailPage records an analytics event first and
 * looks up the controller without a guard. No state is kept between calls.
 */
package com.dordarex.whisperschina.home.garage.sendtocar

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.feature.sendtocar.SendToCarFeatureInterface
import com.dordarex.whisperschina.feature.sendtocar.SendToCarLocationParams
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.garage.GarageFeatureManager
import com.dordarex.whisperschina.home.garage.tc.ConnectedTCDialogFragment
import com.dordarex.whisperschina.model.bean.ContentCategory
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentWithFeatureName
import com.tencent.tencentmap.mapsdk.maps.model.Language
import timber.log.Timber
import unnamed.ViewIds

class SendToCarFeatureImplements : SendToCarFeatureInterface {

    override fun navigateToVehicleFind(fragment: Fragment, locationParams: SendToCarLocationParams, entrance: String) {

        // findNavController throws when the fragment has no navigation host. The catch turns that
        // into null, so the safe call below does nothing.
        val navController = try {
            fragment.findNavController()
        } catch (e: Exception) {
            Timber.e("No NavController set found")
            null
        }


        with(NavControllerExtension) {
            // bundleOf throws for values it cannot store, so locationParams must be a type a
            // Bundle accepts, such as Parcelable or Serializable.
            navController?.navigateSafe(
                ViewIds.vehicleFinderFragment, bundleOf(
                    "sendToCarLocationParams" to locationParams,
                    "entrance" to entrance
                )
            )
        }
    }

    override fun navigateToSendToCarArticle(fragment: Fragment, hmiVersion: String?) {
        val navController = try {
            fragment.findNavController()
        } catch (e: Exception) {
            Timber.e("No NavController set found")
            null
        }
        with(NavControllerExtension) {
            navController?.navigateSafe(
                ViewIds.nav_config_article,
                bundleOf("contentCategory" to ContentCategory.s2cGuidance, "hmiVersion" to hmiVersion)
            )
        }
    }

    override fun navigateToContentDetailPage(fragment: Fragment, hmiVersion: String?, viewName: String) {
        // The event is recorded before navigation, so it is logged even if navigation then fails.
        // Here findNavController is not wrapped, so a fragment without a controller throws instead
        // of being skipped.
        GarageEvent.S2CEvent
            .FindAddress(
                hmiVersion,
                "sendToCar",
                viewName = viewName
            )
            .record()
        with(NavControllerExtension) {
            fragment.findNavController().navigateSafe(
                ViewIds.nav_config_article,
                bundleOf("hmiVersion" to hmiVersion, "contentCategory" to ContentCategory.s2cGuidance)
            )
        }
    }

    override fun getMapLanguage(): Language {
        // Chinese map labels are used only when isCN is true; every other case falls back to
        // English.
        return if (GarageFeatureManager.isCN) {
            Language.zh
        } else {
            Language.en
        }
    }

    override fun fragmentInActivityTabName(fragment: Fragment): String? {
        // Yields null when the fragment is detached or hosted by an activity other than
        // HomeActivity.
        return (fragment.activity as? HomeActivity)?.tabName()
    }

    override fun showTCDialog(
        fragment: Fragment,
        groups: List<LatestDocumentWithFeatureName>,
        tabName: String,
        viewName: String,
        onAcceptSuccess: () -> Unit
    ) {
        // No dialog is shown for a hidden fragment, so a background screen cannot pop one up.
        if (!fragment.isVisible) return
        ConnectedTCDialogFragment().apply {
            // The list is converted to an ArrayList, which bundleOf stores as Serializable.
            arguments = bundleOf("groups" to groups.toCollection(ArrayList()))
            // Visibility is checked again at accept time because the fragment may have been hidden
            // while the dialog was open.
            this.onAcceptSuccess = {
                if (fragment.isVisible) {
                    onAcceptSuccess.invoke()
                }
            }
        }.show(fragment.childFragmentManager, "tcDialog")
    }
}
