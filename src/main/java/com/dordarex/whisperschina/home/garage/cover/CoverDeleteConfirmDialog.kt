/*
 * Dark bottom dialog that confirms deleting one vehicle cover and can be dismissed by tapping
 * outside. The delete button closes the dialog, shows the activity's loading state and asks the
 * activity-scoped cover view model to remove the cover identified by vin and image id. For
 * analytics, the view is labelled by whether the dialog was opened from the garage home.
 */
package com.dordarex.whisperschina.home.garage.cover

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.example.myjetpackapplication.extensions.setLoading
import com.dordarex.whisperschina.common.countly.GarageView
import com.dordarex.whisperschina.databinding.DialogVehicleCoverDeleteBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.ThemeStyle
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 *
 *  <p> desc : 删除cover确认弹窗
 *  <p>
 */
class CoverDeleteConfirmDialog(
    private val vin: String,
    private val coverImageId: String,
    private val isGarageHome:Boolean,
    context: Context,
    private val contentViewBinding: DialogVehicleCoverDeleteBinding = DialogVehicleCoverDeleteBinding.inflate(
        LayoutInflater.from(context)
    )
) : BottomWithAnimDialog(
    contentViewBinding.root,
    ThemeStyle.DARK,
    canceledOutside = true) {
    /**
     * Koin resolves this from the host activity's scope, so the dialog works with the same view
     * model instance as the activity.
     */
    private val coverViewModel: VehicleCoverViewModel by activityViewModel()

    override fun countlyView(): CountlyView {
        // Example: isGarageHome true reports "Carousel"; false reports "Detail page".
        val viewValue = if (isGarageHome)
            "Carousel"
        else
            "Detail page"
        return GarageView.DeleteCoverPopup(viewValue, coverViewModel.currentVehicle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentViewBinding.buttonDelete.setOnClickListener {
            deleteCover(it)
        }
    }

    private fun deleteCover(view: View) {
        // The dialog is closed before removal starts, so only the activity's loading state stays
        // on screen while the view model removes the cover.
        close()
        activity?.setLoading()
        coverViewModel.removeCover(vin, coverImageId)
    }
}
