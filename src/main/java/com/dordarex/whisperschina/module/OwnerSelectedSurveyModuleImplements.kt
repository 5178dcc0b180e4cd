package com.dordarex.whisperschina.module

import android.content.Context
import androidx.fragment.app.Fragment
import com.dordarex.whisperschina.common.glide.GlideEngine
import com.dordarex.whisperschina.common.permission.PictureSelectorPermissionInterceptorListener
import com.dordarex.whisperschina.feature.ownerselectedsurvey.OwnerSelectedSurveyModuleInterface
import com.dordarex.whisperschina.home.chat.MeOnInjectLayoutResourceListener
import com.dordarex.whisperschina.home.chat.util.GalleryStyleUtil
import com.dordarex.whisperschina.home.garage.picture.TiffFilterListener
import unnamed.aca
import unnamed.li7
import unnamed.qj7
import unnamed.r48

class OwnerSelectedSurveyModuleImplements : OwnerSelectedSurveyModuleInterface {

    override fun showSelfNominationPictureSelector(
        context: Context,
        fragment: Fragment,
        maxSelectNum: Int,
        resultCallbackListener: qj7,
    ) {
        // Negative counts clamp to 0, and 0 returns before the selector is built, so
        // resultCallbackListener is never called in that case.
        val stepSum = maxSelectNum.coerceAtLeast(0)
        if (stepSum == 0) {
            return
        }

        val colorStyle = GalleryStyleUtil.getGarageSelectorStyle(context)
        // The value 1024 * 100L is passed as a Long, 102400.
        r48.a(fragment)
            .d(aca.c())
            .s(2)
            .l(stepSum)
            .i(null)
            .c(false)
            .k(MeOnInjectLayoutResourceListener())
            .j(GlideEngine.createGlideEngine())
            .t(colorStyle)
            .d(true)
            .h(false)
            .r(1024 * 100L)
            .f(true)
            .p(TiffFilterListener())
            .o(PictureSelectorPermissionInterceptorListener())
            .n(::onSelfNominationResult)
            .a(resultCallbackListener)
    }

    /**
     * Handler given to the selector through .n. It ignores every argument, including
     * baseCompletionCallback.
     */
    private fun onSelfNominationResult(
        fragment: Fragment,
        results: Array<String>,
        mediaType: Int,
        baseCompletionCallback: li7
    ) {
        // Intentionally does nothing
    }
}
