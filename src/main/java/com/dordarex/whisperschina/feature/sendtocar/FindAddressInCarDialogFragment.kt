/*
 * Shows a location-info popup with check-now and skip buttons. Either button saves the
 * never-show-again checkbox state under the settings preferences, then runs its optional callback,
 * which the caller assigns after construction.
 */
package com.dordarex.whisperschina.feature.sendtocar

import android.os.Bundle
import android.view.View
import com.dordarex.whisperschina.core.base.baseview.NormalPopup
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import unnamed.StringResources

class FindAddressInCarDialogFragment : NormalPopup() {
    var onCheckNow: (() -> Unit)? = null
    var onSkip: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set up in onCreate, so the texts and buttons are in place before the fragment's view is
        // created.
        configPopup()
    }

    private fun configPopup() {
        setShowTitle(true)
        setTitle(getString(StringResources.view_location_info))
        setDescription(getString(StringResources.view_location_detail))
        setShowConfirmBtn(true)
        setHasNeverShowNextTime(true)
        setConfirmBtn(getString(StringResources.check_now)) {
            onCheckNowClicked(it)
        }
        setShowCancelBtn(true)
        setCancelBtn(getString(StringResources.skip)) {
            onSkipClicked(it)
        }
    }

    /**
     * Stores the current checkbox value, so an unticked box writes false over any earlier true.
     */
    private fun setNeverShowFindAddressInCarPopup() {
        SharedPreferenceUtil.setParam(
            requireContext(),
            "neverShowFindAddressInCarPopup",
            isNeverShowNextTimeCheckBoxChecked(),
            "settings"
        )
    }

    private fun onCheckNowClicked(view: View) {
        setNeverShowFindAddressInCarPopup()
        onCheckNow?.invoke()
    }

    private fun onSkipClicked(view: View) {
        setNeverShowFindAddressInCarPopup()
        onSkip?.invoke()
    }
}
