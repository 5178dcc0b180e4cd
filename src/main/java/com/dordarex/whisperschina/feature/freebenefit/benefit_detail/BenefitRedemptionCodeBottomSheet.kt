/*
 * Shows a coupon's redemption code in a bottom sheet, with a title, the code grouped for reading,
 * and a copy button. The raw code from the state goes through formatAsCouponCode for display. On
 * click, it is formatted again and its spaces are removed before it goes to the clipboard. A toast
 * is then shown and the copy is reported to FreeBenefitCountly with the coupon id. Closing the
 * sheet is left to the caller's onDismiss.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_detail

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.datatracking.FreeBenefitCountly
import com.dordarex.whisperschina.uikit.compose.bottomsheet.RRBottomSheet
import com.dordarex.whisperschina.uikit.compose.button.RRSecondaryButton
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import dev.chrisbanes.haze.HazeState
import unnamed.StringResIds2

@Composable
fun BenefitRedemptionCodeBottomSheet(
    hazeState: HazeState,
    codeState: BenefitRedemptionCodeBottomSheetState,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current

    // For example, " 12345678 90" is shown as "1234 5678 90"; the string is recomputed on each
    // recomposition.
    val redemptionCode = formatAsCouponCode(codeState.redemptionCode)

    RRBottomSheet(
        state = hazeState,
        onDismiss = onDismiss
    ) {
        Text(
            text = stringResource(StringResIds2.free_benefit_detail_coupon_dialog_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            color = WhispersTheme.colors.white,
            textAlign = TextAlign.Center,
            style = WhispersTheme.typography.title2Regular,
        )

        Text(
            text = redemptionCode,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp, bottom = 64.dp),
            color = WhispersTheme.colors.lightGrey,
            textAlign = TextAlign.Center,
            style = WhispersTheme.typography.title1Light,
        )

        // The copied text drops the grouping spaces, so "1234 5678 90" reaches the clipboard as
        // "1234567890". If the clipboard service is null, nothing is copied, but the toast and the
        // tracking call still run.
        RRSecondaryButton(
            text = stringResource(StringResIds2.free_benefit_detail_coupon_dialog_confirm),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            onClick = {
                val clipboardManager = context.getSystemService(ClipboardManager::class.java)
                clipboardManager?.setPrimaryClip(
                    ClipData.newPlainText(
                        "redemption_code",
                        formatAsCouponCode(codeState.redemptionCode).replace(" ", "")
                    )
                )

                showToast(null, context.getString(StringResIds2.free_benefit_detail_coupon_dialog_copy_success))

                FreeBenefitCountly.copyRedemptionCode(codeState.couponId)
            }
        )

        Spacer(modifier = Modifier.height(14.dp))
    }
}

/**
 * Matches runs of any whitespace, including tabs and newlines, so all of them are removed before
 * grouping.
 */
private val WHITESPACE_REGEX = "\\s+".toRegex()

// Strips whitespace and groups the code in blocks of four characters
private fun formatAsCouponCode(code: String): String {
    // The last block holds the remainder, so a 10-character code gives blocks of 4, 4 and 2. An
    // empty or all-whitespace code gives an empty string.
    return code.replace(WHITESPACE_REGEX, "")
        .chunked(4)
        .joinToString(" ")
}

@WhispersPreview
@Composable
fun BenefitRedemptionCodeBottomSheetPreview() {
    // A 10-character sample code, shown as "1234 5678 90".
    BenefitRedemptionCodeBottomSheet(
        hazeState = HazeState(),
        codeState = BenefitRedemptionCodeBottomSheetState(
            redemptionCode = "1234567890",
            couponId = "coupon-id"
        ),
        onDismiss = {}
    )
}
