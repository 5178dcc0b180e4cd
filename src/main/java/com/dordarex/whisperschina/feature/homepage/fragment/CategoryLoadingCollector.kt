/*
 * Maps the view model's boolean category-loading flow onto the host activity's loading indicator.
 */
package com.dordarex.whisperschina.feature.homepage.fragment

import com.dordarex.whisperschina.core.base.ext.setLoading
import com.dordarex.whisperschina.core.base.ext.setLoadingFinished

internal suspend fun ContentSearchFragment.collectCategoryLoading() {
    searchViewModel.categoryLoading.collect {
        if (it) {
            // A null activity, as when the fragment is detached, skips the call.
            activity?.setLoading()
        } else {
            activity?.setLoadingFinished()
        }
    }
}
