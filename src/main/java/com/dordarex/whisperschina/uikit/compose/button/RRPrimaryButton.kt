/*
 * Draws a pill-shaped primary button that shows either a text label or a spinning icon, plus a
 * preview of its states. RRPrimaryButton treats loading as enabled so the button keeps a filled
 * container, but it drops clicks while loading. LoadingIndicator turns an icon one full circle per
 * second with an infinite transition.
 */
package com.dordarex.whisperschina.uikit.compose.button

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.theme.DisabledInteractionSource
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

import unnamed.DrawableIds

@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    color: Color = WhispersTheme.colors.black,
    iconRes: Int = DrawableIds.rr_ic_primary_loading,
) {
    val infiniteTransition = rememberInfiniteTransition()
    // The angle runs linearly from 0 to 360 over 1000 ms and then restarts, so the icon turns once
    // per second. Constant speed makes the wrap from 360 back to 0 look seamless.
    val angle by infiniteTransition.animateValue(
        0f,
        360f,
        Float.VectorConverter,
        infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
        ),
    )
    // The size and rotation come before the caller's modifier, which is appended after them.
    Icon(
        painterResource(iconRes),
        null,
        Modifier
            .size(24.dp)
            .rotate(angle)
            .then(modifier),
        color,
    )
}

@WhispersPreview
@Composable
fun PreviewLoadingButton() {
    // Shows three states: enabled, disabled, and loading while disabled.
    Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
        RRPrimaryButton("RRPrimaryLoadingButton", onClick = {})
        RRPrimaryButton("RRPrimaryLoadingButton", enabled = false, onClick = {})
        RRPrimaryButton("RRPrimaryLoadingButton", enabled = false, loading = true, onClick = {})
    }
}

@Composable
fun RRPrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    // For example, enabled=false with loading=true gives true, so the button uses the
    // primaryDarkLight container instead of the transparent disabled color.
    val enabledOrLoading = enabled || loading

    // The button stays enabled during loading, so clicks are filtered here and only reach onClick
    // when loading is false.
    Button(onClick = {
        if (enabledOrLoading && !loading) {
            onClick.invoke()
        }
    }, modifier = Modifier
        .height(44.dp)
        .fillMaxSize()
        .then(modifier),
        enabled = enabledOrLoading,
        shape = RoundedCornerShape(22.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (loading) WhispersTheme.colors.primaryDarkLight else WhispersTheme.colors.primary,
            disabledContainerColor = WhispersTheme.colors.transparency,
        ),
        border = BorderStroke(if (enabledOrLoading) 0.dp else 1.dp,
            WhispersTheme.colors.grey),
        contentPadding = PaddingValues(0.dp),
        interactionSource = remember { DisabledInteractionSource() }) {
        // 主要按钮的内容
        if (loading) {
            LoadingIndicator()
        } else {
            // Loading is false in this branch, so the grey text shows exactly when enabled is
            // false.
            Text(text,
                color = if (enabledOrLoading) WhispersTheme.colors.black else WhispersTheme.colors.grey,
                style = WhispersTheme.typography.btn1Medium)
        }
    }
}
