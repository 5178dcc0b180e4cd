/*
 * Hosts the picture selector for choosing a vehicle cover and sends the picked image into in-app
 * cropping. On create it reads the vin and the garage-home flag from the intent, then registers
 * itself as the preview hook and as the limit-tips listener on the selector's shared config. On
 * destroy it unregisters both before tearing the selector down. When the crop started with request
 * code 205 returns OK, its result goes straight to this activity's caller and the activity
 * finishes.
 */
package com.dordarex.whisperschina.home.garage.cover

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.StringResourceIds
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener
import unnamed.OnInjectPreviewCompleteListener
import unnamed.injectPreviewComplete
import java.io.File

class VehicleCoverSelectorActivity : PictureSelectorSupporterActivity(),
    OnInjectPreviewCompleteListener,
    OnSelectLimitTipsListener,
    CoverSettingHandler {

    private var vin: String? = null
    private var inGarageHome: Boolean = false;
    override val coverViewModel: VehicleCoverViewModel by viewModel()
    override fun isGarageHome(): Boolean = inGarageHome
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results are ignored here, so the selector stays open.
        if (resultCode == RESULT_OK && requestCode == 205) {
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(1)
        super.onCreate(savedInstanceState)
        vin = intent.getStringExtra("vin")
        inGarageHome = intent.getBooleanExtra("inGarageHome", false);
        injectPreviewComplete(this)
        SelectorProviders.getInstance().selectorConfig.onSelectLimitTipsListener = this
    }

    override fun onDestroy() {
        injectPreviewComplete(null)
        // These are cleared before super.onDestroy so the shared selector config keeps no
        // reference to this activity. destroy runs last, once nothing of this activity is still
        // registered.
        SelectorProviders.getInstance().selectorConfig.onSelectLimitTipsListener = null
        super.onDestroy()
        SelectorProviders.getInstance().destroy()
    }


    /**
     * ## des 自定义图片预览实现
     * - 将预览的图片打开应用内裁剪
     *
     */
    override fun onInjectPreviewComplete(result: ArrayList<LocalMedia>?): Boolean {
        // A null or empty list returns false and leaves preview to the selector. Any non-empty
        // list returns true, even when no crop starts because the file is gone or vin is null.
        if (result == null || result.isEmpty()) return false
        result.forEach { data ->
            val pictureFile = File(data.realPath)
            // The local copy lets the nullable var be smart-cast for the calls below.
            val vin = vin
            if (pictureFile.exists() && vin != null) {
                val vehicle = coverViewModel.findVehicle(vin)
                GarageEvent.CDPEvent.UploadVehiclePicture(
                    viewName = "garage:previewCover",
                    eventEffect = "Go to preview cover",
                    entrance = if (inGarageHome) "Carousel" else "Vehicle detail",
                    vehicle = vehicle,
                    recordVin = true
                ).record()
                // 打开应用内裁剪
                startCropFromActivity(vin, pictureFile, 205, inGarageHome)
            }

        }
        return true
    }

    /**
     * ## des 定制选择图片提示语
     *
     */
    override fun onSelectLimitTips(
        context: Context?, media: LocalMedia?, config: SelectorConfig?, limitType: Int
    ): Boolean {
        // Only limitType 1 shows the over-max-size toast, and every type returns true.
        if (limitType == 1) {
            context.showToast(getString(StringResourceIds.garage_picture_over_max_size));
            return true
        }
        return true
    }


}
