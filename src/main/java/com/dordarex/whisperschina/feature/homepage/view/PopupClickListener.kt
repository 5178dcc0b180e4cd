/*
 * Callbacks for a popup: one when its content is clicked and one when it is dismissed.
 */
package com.dordarex.whisperschina.feature.homepage.view

import com.dordarex.whisperschina.feature.homepage.bean.TargerizationContentBean

interface PopupClickListener {
    fun onViewContentClick(contentBean: TargerizationContentBean)
    fun onDismiss()
}
