/*
 * Fills a status block with a fixed title from string resources, a fixed gift icon and the
 * caller's status description as its sub-line. Only the sub-line changes from one call to the
 * next.
 */
package com.dordarex.whisperschina.feature.gift.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dordarex.whisperschina.feature.luckydraw.databinding.LayoutLuckyDrawDetailStatusBinding
import unnamed.DrawableResources7
import unnamed.StringResources2

class CDGiftDetailStatusView(
    context: Context, attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    private var binding = LayoutLuckyDrawDetailStatusBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun updateViewData(userDrawStatusDescription: String?) {
        binding.status.text = context.getString(StringResources2.cd_gift_status_detail_status_title)
        // A null description is passed straight through, and the text view shows it as empty text.
        binding.statusSubLine.text = userDrawStatusDescription
        binding.statusImg.setImageResource(DrawableResources7.gift_status_detail_gift_icon)
    }
}
