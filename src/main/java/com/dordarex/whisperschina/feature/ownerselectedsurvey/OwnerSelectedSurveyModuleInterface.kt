/*
 * Declares the hook the image picker base fragment calls to show a picture selector limited to
 * maxSelectNum items, with picks or cancel reported through the callback.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey

import android.content.Context
import androidx.fragment.app.Fragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

interface OwnerSelectedSurveyModuleInterface {
    fun showSelfNominationPictureSelector(
        context: Context,
        fragment: Fragment,
        maxSelectNum: Int,
        resultCallbackListener: OnResultCallbackListener<LocalMedia>
    )
}
