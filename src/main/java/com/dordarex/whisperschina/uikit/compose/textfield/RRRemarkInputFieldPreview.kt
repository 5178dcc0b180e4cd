package com.dordarex.whisperschina.uikit.compose.textfield

import androidx.compose.runtime.Composable

@RRNightDayPreview
@Composable
private fun RRRemarkInputFieldPreview() {
    RRRemarkInputField(
        value = "Preview content",
        maxLength = 100,
        placeholder = "Placeholder2",
        onValueChange = {},
        warningLength = 10
    )
}

/**
 * Same 15-character value as above, but warningLength 80 sits above that length where 10 sits
 * below it.
 */
@RRNightDayPreview
@Composable
private fun RRRemarkInputFieldLongPreview() {
    RRRemarkInputField(
        value = "Preview content",
        maxLength = 100,
        placeholder = "Placeholder2",
        onValueChange = {},
        warningLength = 80
    )
}
