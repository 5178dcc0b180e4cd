/*
 * Builds tab item views for a pager backed by JourneyDetailListAdapter. Video pages get a
 * full-screen button inflated from its own layout. Other pages, and any other adapter, get the
 * default view from PagerFadeTransformView.
 */
package com.dordarex.whisperschina.home.garage.order.journey

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordarex.whisperschina.databinding.JourneyDetailFullScreenButtonBinding
import com.dordarex.whisperschina.service.wvcs.model.JourneyType
import com.dordarex.whisperschina.widget.pagetransformer.PagerFadeTransformView
import unnamed.e

class JourneyFullScreenTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : PagerFadeTransformView(context, attrs) {

    override fun onCreateItemView(position: Int): View {
        when(val adapter = adapter) {
            is JourneyDetailListAdapter -> {
                return if (adapter.getItem(position).journeyType == JourneyType.VIDEO) {
                    // Inflated without attaching; this is passed only so the view gets suitable
                    // layout params.
                    JourneyDetailFullScreenButtonBinding.inflate(
                        LayoutInflater.from(context), this, false
                    ).root
                } else {
                    super.onCreateItemView(position)
                }
            }
            else -> e("Invalid adpater :", adapter)
        }
        return super.onCreateItemView(position)
    }
}
