/*
 * Popup dialog about a coin check whose body text ends in a tappable hotline that starts a phone
 * action. create packs the blur flag and the hotline into arguments. onViewCreated reads the
 * hotline back, sets the title and the button text, and builds the linked body text.
 */
package com.dordarex.whisperschina.home.garage

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import com.dordarex.whisperschina.common.countly.ConciergeView
import com.dordarex.whisperschina.databinding.DialogLayoutCalendarSuccessBinding
import com.dordarex.whisperschina.dialogs.ActivePopupDialog
import com.dordarex.whisperschina.extensions.view.actionToPhoneNumber
import com.dordarex.whisperschina.widget.WhispersClickableSpan
import unnamed.ColorRes
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResources

class CoinCheckingDialog : ActivePopupDialog<DialogLayoutCalendarSuccessBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bottomBtn.setText(StringResources.already_known)
        contentViewBinding?.title?.setText(StringResources.coin_checking_title)
        val pre = getString(StringResources.coin_checking_content)
        // A missing argument becomes an empty string, which leaves only the trailing space after
        // pre as the link.
        val hotline = arguments?.getString(HOTLINE) ?: ""
        val str = "$pre $hotline"

        val spannableString = SpannableString(str)
        // The span starts at pre.length, so it covers the space and the hotline: with a
        // ten-character pre and a five-character hotline, str is 16 characters long and the span
        // runs from 10 to 16.
        spannableString.setSpan(
            WhispersClickableSpan(ResourcesCompat.getColor(resources, ColorRes.primary, null)) {
                actionToPhoneNumber(hotline)
            },
            pre.length, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, the TextView would not pass taps to the clickable span.
        contentViewBinding?.content?.movementMethod = LinkMovementMethod.getInstance()
        contentViewBinding?.content?.text = spannableString

        ConciergeView.BlockerView().record()
    }

    companion object {
        const val HOTLINE = "hotline"
        fun create(
            showBlur: Boolean = true,
            hotline: String = ""
        ): CoinCheckingDialog {
            val dialog = CoinCheckingDialog()
            dialog.arguments = bundleOf(
                "key_show_blur" to showBlur,
                HOTLINE to hotline,
            )
            return dialog
        }
    }
}
