package com.dordarex.whisperschina.home.homepage.detail.refactor

import android.content.Context
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.dordarex.whisperschina.model.bean.Slide

/**
 * Host of a ContentDetailContainView: gives it a context, the binding and the view model of a category,
 * and opens the image previews. A host that shows no previews keeps the empty defaults.
 */
interface ContentDetailWidgetContainInterface {
    fun getContainContext(): Context

    fun getConfigViewModel(category: String?): ConfigArticleViewModel?

    fun getRootBinding(): ViewBinding?

    fun previewPoster(contentId: Long?, imageView: ImageView, imageUrl: String) {}

    fun showImagePreview(
        contentId: Long?,
        slidesPagerView: ViewPager2,
        imageView: ImageView,
        slideList: List<Slide>?,
        position: Int
    ) {}
}
