/*
 * A LinearLayout that inflates the order book-detail review layout into itself and lets callers
 * set the text shown in its tvBookDetail view.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dordarex.whisperschina.databinding.LayoutOrderDetailBookDetailReviewBinding

class ConciergeOrderReviewBookDetail(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    private val binding: LayoutOrderDetailBookDetailReviewBinding =
        LayoutOrderDetailBookDetailReviewBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    fun setComment(value: String) {
        binding.tvBookDetail.text = value
    }
}
