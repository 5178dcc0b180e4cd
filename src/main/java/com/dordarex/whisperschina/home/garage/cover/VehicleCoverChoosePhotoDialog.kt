/*
 * Shows a bottom sheet that offers camera, gallery or cancel for picking a vehicle cover photo,
 * and reports its screen to analytics. The view binding is inflated from the given context as a
 * constructor default, so its root exists before the superclass receives it. Each button closes
 * the sheet first and then runs the matching optional callback. When that callback is missing, the
 * tap only closes the sheet.
 */
package com.dordarex.whisperschina.home.garage.cover

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dordarex.whisperschina.common.countly.GarageView
import com.dordarex.whisperschina.databinding.DialogOfVehicleCoverChoosePhotoBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.ThemeStyle
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class VehicleCoverChoosePhotoDialog constructor(
    context: Context,
    private val isHomeGarage: Boolean,
    private val cameraTappedCallBack: (() -> Unit)? = null,
    private val galleryTappedCallBack: (() -> Unit)? = null,
    private val contentViewBinding: DialogOfVehicleCoverChoosePhotoBinding =
        DialogOfVehicleCoverChoosePhotoBinding.inflate(LayoutInflater.from(context))
) : BottomWithAnimDialog(
    contentViewBinding.root,
    themeStyle = ThemeStyle.DARK,
    showBlur = false,
    canceledOutside = true
) {

    /**
     * Koin scopes this model to the host activity, so currentVehicle is the one the activity's own
     * model already holds.
     */
    private val coverViewModel by activityViewModel<VehicleCoverViewModel>();

    override fun countlyView(): CountlyView {
        // entrance is "Carousel" when the sheet was opened from the garage home, and "Detail page"
        // otherwise.
        return GarageView.CameraOrSelectPopup(
            entrance = if (isHomeGarage) {
                "Carousel"
            } else {
                "Detail page"
            },
            vehicle = coverViewModel.currentVehicle,
            action = "setCover"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentViewBinding.cancelBtn.setOnClickListener {
            close()
        }
        contentViewBinding.cameraBtn.setOnClickListener {
            close()
            cameraTappedCallBack?.invoke()
        }
        contentViewBinding.galleryBtn.setOnClickListener {
            close()
            galleryTappedCallBack?.invoke()
        }
    }

}
