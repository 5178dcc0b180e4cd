/*
 * Previews RRLimitedInputField with a 15-character value against a 100-character limit and a no-op
 * change handler.
 */
package com.dordarex.whisperschina.uikit.compose.textfield

import androidx.compose.runtime.Composable

@RRNightDayPreview
@Composable
private fun RRLimitedInputFieldPreview() {
    RRLimitedInputField(
        value = "Preview content",
        maxLength = 100,
        placeholder = "Placeholder",
        onValueChange = {}
    )
}
