/*
 * Lays out a titled, multi-line text entry for the owner survey: a caption above a length-limited
 * input field, stacked in a full-width column. Every input setting passes straight through to
 * RRLimitedInputField. Edits reach the caller only through onValueChange, so the caller must keep
 * the text and pass it back as value.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.textfield.RRLimitedInputField
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

/**
 * maxLength is forwarded unchanged, including null.
 */
@Composable
fun OwnerSurveyLimitedInputField(
    title: String,
    value: String,
    placeholder: String,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    maxLength: Int? = null,
    isError: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    // The caller's modifier applies to this column, with fillMaxWidth added after it. The inner
    // field is given no modifier.
    Column(modifier = modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start) {
        Text(title, color = WhispersTheme.colors.grey_0d7, style = WhispersTheme.typography.body2Regular)
        Spacer(modifier = Modifier.height(12.dp))
        // minHeight is fixed at 200.dp, so every caller gets the same tall box whatever maxLength
        // is.
        RRLimitedInputField(
            value = value,
            placeholder = placeholder,
            onValueChange = onValueChange,
            maxLength = maxLength,
            isError = isError,
            keyboardType = keyboardType,
            minHeight = 200.dp,
        )
    }
}
