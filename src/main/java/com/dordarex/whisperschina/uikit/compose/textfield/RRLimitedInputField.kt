/*
 * Renders a text field with an underline-style divider and an optional character counter, and
 * rejects edits that would push the text past a length limit. The outer Box stacks two layers: the
 * text field, and a Column pinned to the bottom edge that holds the divider and then either a
 * counter or a small spacer. Whether a limit is set decides three things together: whether edits
 * are filtered, how much bottom padding the field reserves, and whether the counter is drawn. The
 * colour helper makes the field's own container and indicator transparent, so the drawn divider is
 * the only visible underline.
 */
package com.dordarex.whisperschina.uikit.compose.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.divider.RRHorizontalDivider
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

/**
 *
 * Input field that ignores input longer than [maxLength] and, when a limit is set,
 * shows a character counter below the divider.
 *
 */
@Composable
fun RRLimitedInputField(
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    maxLength: Int? = null,
    singleLine: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    maxHeight: Dp = 200.dp,
    minHeight: Dp = 22.dp,
    isError: Boolean = false,
) {
    // The Box sizes to the text field, so the bottom-aligned Column below overlaps the field's
    // lower edge rather than sitting beneath it.
    Box(modifier.fillMaxWidth()) {
        RRTextField(
            value = value,
            onValueChange = { toInput ->
                if (maxLength == null || toInput.length <= maxLength) {
                    // A rejected edit is dropped whole, not cut down: with maxLength 5 and value
                    // "abcde", typing "f" gives "abcdef" (length 6), so nothing is forwarded and
                    // the field keeps showing "abcde" because it displays only the value passed
                    // in. A paste that overshoots is discarded entirely.
                    onValueChange(toInput)
                }
            },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = minHeight)
                    .heightIn(max = maxHeight),
            textStyle =
                WhispersTheme.typography.body1Regular.copy(
                    color = WhispersTheme.colors.lightGrey,
                ),
            placeholder = {
                Text(
                    text = placeholder,
                    style = WhispersTheme.typography.body1Regular.copy(color = WhispersTheme.colors.grey),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            },
            contentPadding =
                if (maxLength != null) {
                    // The larger bottom padding keeps the text clear of the overlaid divider plus
                    // counter row; without it the last line would be drawn under them.
                    PaddingValues(bottom = 36.dp)
                } else {
                    PaddingValues(bottom = 16.dp)
                },
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            singleLine = singleLine,
            colors = ownerSurveyTextFieldColors(),
        )
        // Pinned to BottomStart inside the Box, this column draws over the padding reserved above.
        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            RRHorizontalDivider(
                color =
                    if (isError) {
                        // The divider is the only error cue here; the field itself is given no
                        // error state.
                        WhispersTheme.colors.oopsRed
                    } else {
                        WhispersTheme.colors.grey
                    },
            )
            if (maxLength != null) {
                CountingView(
                    value = value,
                    maxLength = maxLength,
                )
            } else {
                // Keeps a short gap under the divider when there is no counter row.
                Spacer(modifier = Modifier.height(6.dp))
            }
        }
    }
}

/**
 * Preview with an empty value and no limit, so it shows the placeholder, the grey divider and the
 * spacer but no counter.
 */
@WhispersPreview
@Composable
private fun RRLimitedInputFieldPreview() {
    WhispersTheme {
        RRLimitedInputField(
            value = "",
            placeholder = "Placeholder",
            onValueChange = {},
        )
    }
}

/**
 * Containers and indicators are all transparent so the field has no fill or built-in underline of
 * its own.
 */
@Composable
fun ownerSurveyTextFieldColors(): TextFieldColors =
    TextFieldDefaults.colors(
        focusedTextColor = WhispersTheme.colors.white,
        unfocusedTextColor = WhispersTheme.colors.white,
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        cursorColor = WhispersTheme.colors.primary,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        focusedPlaceholderColor = WhispersTheme.colors.grey,
        unfocusedPlaceholderColor = WhispersTheme.colors.grey,
    )

/**
 * Shows the current length against the limit, e.g. value "hello" with maxLength 50 reads "5 / 50";
 * length counts UTF-16 chars, matching the filter's check.
 */
@Composable
fun CountingView(
    value: String,
    maxLength: Int? = null,
) {
    // An empty value dims the count to grey, the same colour as the " / max" part.
    val integrationInputColor =
        if (value.isEmpty()) {
            WhispersTheme.colors.grey
        } else {
            WhispersTheme.colors.lightGrey
        }
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = value.length.toString(),
            color = integrationInputColor,
            textAlign = TextAlign.End,
            style = WhispersTheme.typography.body1Regular,
        )
        Text(
            text = " / $maxLength",
            color = WhispersTheme.colors.grey,
            textAlign = TextAlign.End,
            style = WhispersTheme.typography.body1Regular,
        )
    }
}
