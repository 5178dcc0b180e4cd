/*
 * Lays out a titled, tap-to-open field for the owner survey: a caption over RRPopupInputField in a
 * full-width column. The field shows the caller's value and reports only taps, through onClick.
 * Whatever the tap starts must update value from outside for the display to change.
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
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.textfield.RRPopupInputField
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

/**
 * isError marks the field as missing. Value changes arrive only through onClick, since there is no
 * onValueChange.
 */
@Composable
fun OwnerSurveyPopupInputField(
    title: String,
    value: String,
    placeholder: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
) {
    // Only this column takes the caller's modifier; the inner field is given a fresh Modifier.
    Column(modifier = modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start) {
        // The caption style and 12.dp gap match OwnerSurveyLimitedInputField, so both field kinds
        // line up.
        Text(title, color = WhispersTheme.colors.grey_0d7, style = WhispersTheme.typography.body2Regular)
        Spacer(modifier = Modifier.height(12.dp))
        // isError is passed on under the name isValueError.
        RRPopupInputField(
            value = value,
            placeholder = placeholder,
            onClick = onClick,
            modifier = Modifier,
            isValueError = isError,
        )
    }
}
