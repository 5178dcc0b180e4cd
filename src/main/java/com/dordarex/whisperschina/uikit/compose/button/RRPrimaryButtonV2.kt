/*
 * Renders a 44dp-high, pill-shaped primary button whose container color and content depend on the
 * loading and enabled flags, and which shows a loading indicator instead of the label while
 * loading. The underlying Material button is always enabled, so the click lambda filters presses
 * and runs the callback only when the button is neither loading nor disabled. A remembered
 * DisabledInteractionSource is passed to the button as its interaction source.
 */
package com.dordarex.whisperschina.uikit.compose.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.theme.DisabledInteractionSource
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

@Composable
internal fun RRPrimaryButtonV2(
    text: String,
    modifier: Modifier = Modifier,
    isButtonEnable: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    // Loading is checked first, so it wins over the enabled flag: isLoading=true with
    // isButtonEnable=false still gives primaryDarkLight, as in the third preview.
    val containerColor = when {
        isLoading -> WhispersTheme.colors.primaryDarkLight
        isButtonEnable -> WhispersTheme.colors.primary
        else -> WhispersTheme.colors.whiteAlpha60
    }
    // remember keeps one instance across recompositions instead of creating a new one each time.
    val interactionSource = remember { DisabledInteractionSource() }
    // The caller's modifier is chained after the default height and fillMaxSize, so it is applied
    // on top of them.
    Button(
        modifier = Modifier
            .height(44.dp)
            .fillMaxSize()
            .then(modifier),
        onClick = {
            if (!isLoading && isButtonEnable) {
                // Because enabled is passed as true, this check is the only thing that stops the
                // callback while loading or disabled.
                onClick()
            }
        },
        enabled = true,
        shape = RoundedCornerShape(22.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            disabledContainerColor = WhispersTheme.colors.whiteAlpha60,
        ),
        interactionSource = interactionSource,
        contentPadding = PaddingValues(0.dp),
        content = {
            if (isLoading) {
                // While loading, the text is replaced rather than shown beside the indicator.
                LoadingIndicator()
            } else {
                Text(
                    text = text,
                    color = WhispersTheme.colors.black,
                    style = WhispersTheme.typography.btn1Medium,
                )
            }
        },
    )
}

@WhispersPreview
@Composable
private fun RRPrimaryButtonV2Preview() {
    // Shows the default, disabled and loading-over-disabled states, spaced 20dp apart.
    Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
        RRPrimaryButtonV2(text = "RRPrimaryButtonV2") {}
        RRPrimaryButtonV2(text = "RRPrimaryButtonV2", isButtonEnable = false) {}
        RRPrimaryButtonV2(text = "RRPrimaryButtonV2", isButtonEnable = false, isLoading = true) {}
    }
}
