package com.dordarex.whisperschina.core.base

import androidx.annotation.StringRes

/**
 * Abstract resource provider to retrieve strings.
 */
interface ResourceProvider {
    /**
     * The annotation lets lint reject ids that are not string resources.
     */
    fun getString(@StringRes resId: Int): String
}
