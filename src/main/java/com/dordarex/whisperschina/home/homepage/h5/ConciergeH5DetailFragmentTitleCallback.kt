/*
 * Provides a web view title callback whose handler ignores every title it receives.
 */
package com.dordarex.whisperschina.home.homepage.h5

import com.dordarex.whisperschina.core.base.baseview.WhispersWebView

class ConciergeH5DetailFragmentTitleCallback : WhispersWebView.WebTitleCallBack {
    override fun onLoadWebTitle(title: String) {
        // 网页标题在此页面不使用
    }
}
