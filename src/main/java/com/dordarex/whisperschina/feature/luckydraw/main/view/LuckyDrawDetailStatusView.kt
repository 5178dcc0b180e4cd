/*
 * Shows a draw's status label, description line and icon, mapping the status through
 * getStatusDisplayStatus.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dordarex.whisperschina.feature.luckydraw.databinding.LayoutLuckyDrawDetailStatusBinding
import com.dordarex.whisperschina.feature.luckydraw.main.util.getStatusDisplayStatus
import com.dordarex.whisperschina.service.wcontentcs.model.UserLuckyDrawStatus

class LuckyDrawDetailStatusView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    private val binding = LayoutLuckyDrawDetailStatusBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A null status clears the label text but leaves the previous icon in place. The description
     * is set as given, including null.
     */
    fun updateViewData(userDrawStatus: UserLuckyDrawStatus?, userDrawStatusDescription: String?) {
        binding.status.text =
            userDrawStatus?.getStatusDisplayStatus()?.run {
                context.getString(this.displayStatus)
            }
        binding.statusSubLine.text = userDrawStatusDescription
        // Uses detailLeftIcon rather than listLeftIcon.
        userDrawStatus?.getStatusDisplayStatus()?.run {
            binding.statusImg.setImageResource(this.detailLeftIcon)
        }
    }
}
