/*
 * Detail screen routed as content/content_name_detail that fetches by the "contentName" argument
 * instead of an id; contentName is set before super.onCreate, because the base onCreate calls
 * getContentH5Detail.
 */
package com.dordarex.whisperschina.home.homepage.h5

import android.os.Bundle
import com.dordarex.whisperschina.route_annotation.Route

@Route(viewPage = "content/content_name_detail")
class ContentDetailFromNameFragment : ConciergeH5DetailFragment() {
    companion object {
        const val CONTENT_NAME_KEY = "contentName"
    }
    private var contentName = ""
    override fun getContentH5Detail() {
        viewModel.getContentDetailFromName(contentName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            contentName = it.getString(CONTENT_NAME_KEY, "")
        }
        super.onCreate(savedInstanceState)

    }
}
