/*
 * Hosts the picture selector and uploads the chosen pictures when the selector's preview step
 * completes. The selected media go to PictureSelectorViewModel, whose currentNum progress drives a
 * non-cancellable dialog until every picture is counted; then a toast and an event report the
 * outcome and the screen closes. Selection-limit tips from the shared selector config are sent
 * here and shown as a toast or a dialog. A local "logout" broadcast finishes the activity, and the
 * receiver, the preview hook and the selector providers are registered in onCreate and released in
 * onDestroy.
 */
package com.dordarex.whisperschina.home.garage.picture

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Window
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.common.countly.GarageView
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.home.garage.picture.PictureSelectorViewModel.UploadPictureAction
import com.dordarex.whisperschina.home.garage.vehicle.VehicleViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.OnInjectPreviewCompleteListener
import unnamed.injectPreviewComplete
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener
import unnamed.StringResourceIds

class WhispersPictureSelectorActivity : PictureSelectorSupporterActivity(), OnSelectLimitTipsListener,
    OnInjectPreviewCompleteListener {

    private var addPictureLimitDialog: AddPictureLimitDialog? = null
    private var uploadLoadingDialog: PictureUploadingDialog? = null
    /**
     * Set to the current time in milliseconds each time an upload starts.
     */
    var time: Long = 0

    // Closes the selector when a logout broadcast arrives
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    private val pictureSelectorViewModel: PictureSelectorViewModel by viewModel()

    private fun addListener() {
        // Makes this activity the preview-complete handler; onDestroy clears it again by passing
        // null.
        injectPreviewComplete(this)
        // The selector config comes from a shared singleton, so this activity replaces any earlier
        // limit-tips listener.
        SelectorProviders.getInstance().selectorConfig.onSelectLimitTipsListener = this
        // Upload success and register success both mark the result as RESULT_OK, which the caller
        // receives once finish runs.
        observeUiAction(this, pictureSelectorViewModel) {
            if (it is UploadPictureAction.UploadSuccess) {
                setResult(Activity.RESULT_OK)
            } else if (it is UploadPictureAction.UploadFail) {
            } else if (it is UploadPictureAction.RegisterSuccess) {
                setResult(Activity.RESULT_OK)
            }
        }
        // Each progress value is paired with the view model's current totalNum; a null value would
        // throw here.
        pictureSelectorViewModel.currentNum.observe(this@WhispersPictureSelectorActivity) {
            updateLoading(pictureSelectorViewModel.totalNum, it!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val filter = IntentFilter()
        filter.addAction("logout")
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter)
        addListener()
        // A present but null vin extra becomes an empty string.
        if (intent.hasExtra("vin")) {
            val extras: Bundle? = intent.extras
            pictureSelectorViewModel.vin = extras?.getString("vin") ?: ""
        }
    }

    override fun onDestroy() {
        injectPreviewComplete(null)
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        // Releases the shared selector state after this activity's own cleanup.
        SelectorProviders.getInstance().destroy()
    }


    override fun onResume() {
        super.onResume()
        // Records the view event on every resume, using totalNum as it stands then.
        GarageView.PreviewUploadPicture(pictureSelectorViewModel.totalNum).record()
    }

    override fun onSelectLimitTips(
        context: Context?,
        media: LocalMedia?,
        config: SelectorConfig?,
        limitType: Int
    ): Boolean {
        // Returns true for every limit type, including ones not handled below.
        when (limitType) {

            1 -> {
                val info: String = resources.getString(StringResourceIds.garage_picture_over_max_size)
                showToast(info)
            }
            4 -> {
                // No dialog is shown when the config's maximum equals the vehicle screen's
                // maximum.
                if (config != null && config.maxSelectNum == VehicleViewModel.MAX_SELECT_NUM) {
                    return true
                }
                showPictureLimitDialog()
            }
        }
        return true
    }

    private fun showPictureLimitDialog() {
        // The dialog fragment is shown on the UI thread, whichever thread delivers the tip.
        runOnUiThread {
            showAddPictureLimitDialog()
        }
    }

    private fun showAddPictureLimitDialog() {
        // A visible earlier dialog is dismissed first, so two limit dialogs never stack.
        addPictureLimitDialog?.let {
            if (it.isVisible) {
                it.dismiss()
            }
        }
        val addPictureLimitDialog = AddPictureLimitDialog.create()
        this.addPictureLimitDialog = addPictureLimitDialog
        this.addPictureLimitDialog?.show(supportFragmentManager, "dddPictureLimitDialog")
    }


    override fun onInjectPreviewComplete(result: ArrayList<LocalMedia>?): Boolean {
        // A null or empty result returns false and starts no upload.
        if (result.isNullOrEmpty()) return false
        time = System.currentTimeMillis()
        pictureSelectorViewModel.uploadFile(result)
        showLoadingDialog()
        return true
    }

    private fun showLoadingDialog() {
        uploadLoadingDialog?.let {
            if (it.isVisible) it.dismiss()
        }
        uploadLoadingDialog = PictureUploadingDialog()
        uploadLoadingDialog?.setTotalNum(pictureSelectorViewModel.totalNum)
        uploadLoadingDialog?.show(supportFragmentManager, "roomTypeDialog")
        // Set after show, so the dialog cannot be dismissed by the user while uploads run.
        uploadLoadingDialog?.isCancelable = false
    }

    private fun updateLoading(totalNum: Int, currentNum: Int) {
        // Progress is ignored unless the dialog is both added and visible.
        if (uploadLoadingDialog?.isVisible == true && uploadLoadingDialog?.isAdded == true) {
            uploadLoadingDialog?.setLoadingText(totalNum, currentNum)
            // Completion needs a positive total no greater than currentNum: total 3 with current 3
            // finishes, while total 0 never does.
            if (totalNum in 1..currentNum) {
                var resultInfo =""
                if(pictureSelectorViewModel.failNum==0){
                     resultInfo= getString(StringResourceIds.garage_picture_upload_success)
                }else{
                    val partSuccessStr: String = getString(StringResourceIds.garage_picture_upload_part_success)
                     // The fail count is inserted into the partial-success text.
                     resultInfo=  String.format(partSuccessStr,pictureSelectorViewModel.failNum )
                }

                GarageEvent.CDPEvent.PreviewUploadPicture(totalNum, pictureSelectorViewModel.successNum - pictureSelectorViewModel.failNum, pictureSelectorViewModel.failNum).record()
                // Resetting the total to 0 means any later progress value cannot complete a second
                // time.
                pictureSelectorViewModel.totalNum = 0
                showToast(resultInfo)
                dismissLoadingDialog()
                finish()
            }
        }
    }

    private fun dismissLoadingDialog() {
        uploadLoadingDialog?.dismiss()
    }
}
