/*
 * Shows one targeted content item as a popup with a background image, a title and an optional tag,
 * and records a display event when shown. show stores the bean, makes the view visible, fills the
 * child views and sends the tracking event. The click handlers set up in init read that stored
 * bean, so a background tap before any show call only dismisses. Both the close icon and the
 * background report onDismiss to popupClickListener, which is left to remove the popup.
 */
package com.dordarex.whisperschina.feature.homepage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.feature.homepage.bean.TargerizationContentBean
import com.dordarex.whisperschina.feature.homepage.databinding.ViewHomePagePopupBinding

class HomePagePopUpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * The layout is inflated and attached directly to this view.
     */
    private val binding = ViewHomePagePopupBinding.inflate(LayoutInflater.from(context), this, true)

    private var contentBean: TargerizationContentBean? = null

    //点击事件监听
    var popupClickListener: PopupClickListener? = null

    fun show(bean: TargerizationContentBean) {
        contentBean = bean
        showUi()
        Glide.with(context).load(bean.backgroundImage).placeholderDrawable(PlaceholderType.TypeUpMax).into(binding.ivBackground)
        binding.tvPopupSummary.text = bean.title ?: ""
        binding.tvPopupTag.text = bean.tag ?: ""
        // The tag label is removed from layout when the tag is null or empty, so an empty label
        // takes no space.
        binding.tvPopupTag.visibility = if (bean.tag.isNullOrEmpty()) GONE else VISIBLE
        CountLyCommonEventBuilder(
            "content list",
            "content",
            "homepage",
            "content:homepage",
            "Show targetization Popup"
        ).addSegments("contentId", bean.getContentId()?.toString())
            .addSegments("actionPath", contentBean?.actionPath).build().record()
    }

    init {
        //仅作为一个包装，阻止点击事件外露
        binding.blurBack.setOnClickListener { }
        binding.ivPopupClose.setOnClickListener {
            popupClickListener?.onDismiss()
        }
        // A background tap reports the content click before the dismissal.
        binding.ivBackground.setOnClickListener {
            contentBean?.let { popupClickListener?.onViewContentClick(it) }
            popupClickListener?.onDismiss()
        }
    }
}
