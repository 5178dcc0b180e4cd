package com.dordarex.whisperschina.common

import android.content.Intent
import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.config.SelectorProviders

/**
 * Like forResult(requestCode), but starts the given intent: a PictureSelectorSupporterActivity
 * subclass, which returns its selection to the fragment's onActivityResult.
 */
fun PictureSelectionModel.forResult(fragment: Fragment, intent: Intent, requestCode: Int) {
    SelectorProviders.getInstance().selectorConfig.apply {
        isResultListenerBack = false
        isActivityResultBack = true
    }
    fragment.startActivityForResult(intent, requestCode)
}
