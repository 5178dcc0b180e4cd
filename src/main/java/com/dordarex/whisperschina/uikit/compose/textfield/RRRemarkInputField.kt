/*
 * Renders a full-width remark text field with a divider underneath and, once the text nears its
 * limit, a character counter below the divider. The text is owned by the caller: it comes in as
 * `value`, and edits flow back through `onValueChange` only if they stay within `maxLength`. The
 * divider and counter sit in a column aligned to the bottom of a shared `Box`, so they overlap the
 * field, and the field's bottom padding grows to keep the text clear of them.
 */
package com.dordarex.whisperschina.uikit.compose.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.divider.RRHorizontalDivider
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreviewWrapSize
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

@Composable
fun RRRemarkInputField(
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    warningLength: Int = 80,
    maxLength: Int = 100,
    singleLine: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    minHeight: Dp = 22.dp
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {

        // The counter appears from warningLength on: with the defaults, 79 characters shows the
        // spacer and 80 shows the counter.
        val showCounter = value.length >= warningLength
        // The bottom column is drawn over the field, not below it, so this padding reserves room
        // for the divider plus the counter (36dp) or the divider plus the spacer (16dp).
        val textPadding = PaddingValues(bottom = if (showCounter) 36.dp else 16.dp)
        // text field
        RRTextField(
            value = value,
            colors = ownerSurveyTextFieldColors(),
            onValueChange = {
                if (it.length <= maxLength) {
                    // Edits that would exceed maxLength are dropped whole, not truncated. For
                    // example, pasting 10 characters into a 95-character value gives 105, which is
                    // over 100, so the value stays unchanged.
                    onValueChange(it)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = minHeight),
            textStyle = WhispersTheme.typography.body1Regular.copy(color = WhispersTheme.colors.lightGrey),
            contentPadding = textPadding,
            singleLine = singleLine,
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType,
            ),
            placeholder = {
                Text(
                    text = placeholder,
                    style = WhispersTheme.typography.body1Regular.copy(WhispersTheme.colors.grey),
                    maxLines = 1,
                    softWrap = false,
                    overflow = TextOverflow.Ellipsis
                )
            }
        )

        // bottom
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RRHorizontalDivider(
                color = WhispersTheme.colors.grey,
            )
            // This choice follows the same showCounter flag as the padding above, so the reserved
            // space matches what is drawn.
            if (showCounter) {
                CountingView(value, maxLength)
            } else {
                Spacer(modifier = Modifier.height(6.dp))
            }
        }
    }
}

@WhispersPreviewWrapSize
@Composable
private fun RRRemarkInputFieldPreview() {
    WhispersTheme {
        // With an empty value, the placeholder is shown and the 6dp spacer takes the counter's
        // place.
        RRRemarkInputField(
            value = "",
            placeholder = "Remark",
            onValueChange = {}
        )
    }
}

@WhispersPreviewWrapSize
@Composable
private fun RRRemarkInputFieldPreview2() {
    WhispersTheme {
        // 90 characters is past the default warningLength of 80, so this preview shows the counter
        // and the larger padding.
        RRRemarkInputField(
            value = "a".repeat(90),
            placeholder = "Remark",
            onValueChange = {}
        )
    }
}
