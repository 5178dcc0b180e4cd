/*
 * Opens the image picker for self-nomination photos through the PictureSelector builder and hands
 * the picked media straight to the caller's result listener. A non-positive limit returns early
 * without opening anything. Permission checks go to the shared interceptor, and a denial goes to a
 * private handler.
 */
package com.dordarex.whisperschina.module

import android.content.Context
import androidx.fragment.app.Fragment
import com.dordarex.whisperschina.common.glide.GlideEngine
import com.dordarex.whisperschina.common.permission.PictureSelectorPermissionInterceptorListener
import com.dordarex.whisperschina.feature.ownerselectedsurvey.OwnerSelectedSurveyModuleInterface
import com.dordarex.whisperschina.home.chat.MeOnInjectLayoutResourceListener
import com.dordarex.whisperschina.home.chat.util.GalleryStyleUtil
import com.dordarex.whisperschina.home.garage.picture.TiffFilterListener
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia

class OwnerSelectedSurveyModuleImplements : OwnerSelectedSurveyModuleInterface {

    override fun showSelfNominationPictureSelector(
        context: Context,
        fragment: Fragment,
        maxSelectNum: Int,
        resultCallbackListener: OnResultCallbackListener<LocalMedia>,
    ) {
        // Negative limits are clamped to 0 and then rejected. So maxSelectNum -3 or 0 opens no
        // picker and never calls resultCallbackListener.
        val stepSum = maxSelectNum.coerceAtLeast(0)
        if (stepSum == 0) {
            return
        }

        val colorStyle = GalleryStyleUtil.getGarageSelectorStyle(context)
        // The gallery shows images only, excludes GIFs and offers a camera entry, with no cropping
        // and a file-size cap of 1024 * 100. TiffFilterListener filters the queried media, and the
        // colors come from the garage selector style built from context.
        PictureSelector.create(fragment)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(2)
            .setMaxSelectNum(stepSum)
            .setCropEngine(null as CropFileEngine?)
            .isDirectReturnSingle(false)
            .setInjectLayoutResourceListener(MeOnInjectLayoutResourceListener())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(colorStyle)
            .isDisplayCamera(true)
            .isGif(false)
            .setSelectMaxFileSize(1024 * 100L)
            .isFastSlidingSelect(true)
            .setQueryFilterListener(TiffFilterListener())
            .setPermissionsInterceptListener(PictureSelectorPermissionInterceptorListener())
            .setPermissionDeniedListener(::onSelfNominationResult)
            .forResult(resultCallbackListener)
    }

    /**
     * Handler given to the selector as its permission-denied listener. It ignores every argument, including
     * baseCompletionCallback.
     */
    private fun onSelfNominationResult(
        fragment: Fragment,
        results: Array<String>,
        mediaType: Int,
        baseCompletionCallback: OnCallbackListener<Boolean>
    ) {
        // Intentionally does nothing
    }
}
