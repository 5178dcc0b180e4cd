/*
 * Wraps BasicTextField in Material's TextFieldDefaults.DecorationBox, so the field gets Material's
 * placeholder and colours without Material's default padding. One remembered
 * MutableInteractionSource is shared by the text field, the decoration box and the focus state
 * read here, so the text colour and the decoration follow the same focus.
 */
package com.dordarex.whisperschina.uikit.compose.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Material text field with the app's look: no padding of its own unless [contentPadding] gives
 * some, the text colour from [textStyle] (or from [colors] when the style has none), and the
 * placeholder shown while [value] is empty.
 */
@Composable
fun RRTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    colors: TextFieldColors = TextFieldDefaults.colors(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    // remember keeps the same source across recompositions; a new one each time would lose the
    // focus state collected below.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // takeOrElse keeps a colour the style specifies and falls back to colors only when the colour
    // is Color.Unspecified. For example, a style with no colour gets focusedTextColor while
    // focused and unfocusedTextColor otherwise.
    val textColor = textStyle.color.takeOrElse {
        if (focused) colors.focusedTextColor else colors.unfocusedTextColor
    }
    // maxLines is pinned to 1 for a single-line field and unbounded otherwise. The decoration box
    // gets the same value, singleLine, enabled state and interaction source as the text field, so
    // its placeholder and colours match. Its visualTransformation of None matches the text field,
    // which is given none.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle.copy(color = textColor),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor),
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = placeholder,
                colors = colors,
                contentPadding = contentPadding,
            )
        },
    )
}
