/*
 * Shows a selector row holding the value, or the placeholder when the value is blank, beside an
 * expand arrow, with a divider below. The component holds no state and never changes the value
 * itself: tapping the row only calls onClick, so the caller must supply the new value.
 * isValueError only recolors the divider.
 */
package com.dordarex.whisperschina.uikit.compose.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.divider.RRHorizontalDivider
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import unnamed.DrawableIds2

@Composable
fun RRPopupInputField(
    value: String,
    placeholder: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isValueError: Boolean = false
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Only this row takes taps; the spacer and divider below it do not.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A blank value shows the placeholder instead
            Text(
                text = if (value.isBlank()) placeholder else value,
                modifier = Modifier.weight(1f),
                color = if (value.isBlank()) {
                    // Grey marks placeholder text; a real value uses lightGrey.
                    WhispersTheme.colors.grey
                } else {
                    WhispersTheme.colors.lightGrey
                },
                style = WhispersTheme.typography.body1Regular
            )
            // The icon is decorative, so it has no content description, and its white tint ignores
            // both the value and the error state.
            Icon(
                painter = painterResource(id = DrawableIds2.rr_ic_arrow_expand),
                contentDescription = null,
                tint = WhispersTheme.colors.white
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The divider turns red only when isValueError is set; a blank value alone keeps it grey.
        RRHorizontalDivider(
            color = if (isValueError) {
                WhispersTheme.colors.oopsRed
            } else {
                WhispersTheme.colors.grey
            }
        )
    }
}
