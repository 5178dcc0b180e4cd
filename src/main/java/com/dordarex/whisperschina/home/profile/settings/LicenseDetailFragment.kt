/*
 * Screen that shows the open-source licenses page inside the view binding's webview, under a
 * toolbar with back handling. The page is loaded from a bundled asset. The webview's onDestroy is
 * called when the view is torn down.
 */
package com.dordarex.whisperschina.home.profile.settings

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.dordarex.whisperschina.common.countly.ProfileView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.databinding.FragmentLicenseDetailBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.route_annotation.Route

@Route(
    viewPage = "profile/license"
)
class LicenseDetailFragment :
    BaseSecondFragment<FragmentLicenseDetailBinding>(FragmentLicenseDetailBinding::inflate) {

    override fun countlyView(): CountlyView {
        return ProfileView.getCountyView(ProfileView.Type.License)
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView, while the binding can still be reached. The safe
        // calls skip this when no binding exists.
        getTempBinding()?.webview?.onDestroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        binding.webview.run {
            // The transparent color and the zero background alpha let the fragment's own
            // background show behind the page.
            setBackgroundColor(Color.TRANSPARENT)
            background.alpha = 0
            // The licenses page is a bundled asset served through the asset loader host
            loadUrl("https://${binding.webview.assetLoaderHost}/assets/open_source_licenses.html")
        }
    }
}
