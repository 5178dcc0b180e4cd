/*
 * Draws an order confirm button that changes shape and content with its status. In normal and
 * error it is a pill collapsedSize dp wide with the text; while loading it is a darker pill with a
 * loading indicator; on success it becomes a 44dp circle with a white outline and a check icon.
 * One transition keyed on status drives every animated value, so the width, colors and alphas all
 * move together over 300 ms. Taps are accepted only in normal or error, and only after the
 * transition has settled.
 */
package com.dordarex.whisperschina.home.garage.order.detail

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.button.LoadingIndicator
import com.dordarex.whisperschina.uikit.compose.modifier.corner
import com.dordarex.whisperschina.uikit.compose.theme.BTN1_Medium
import com.dordarex.whisperschina.uikit.compose.theme.rr_black
import com.dordarex.whisperschina.uikit.compose.theme.rr_primary
import com.dordarex.whisperschina.uikit.compose.theme.rr_primaryDark_light
import com.dordarex.whisperschina.uikit.compose.theme.rr_transparency
import com.dordarex.whisperschina.uikit.compose.theme.rr_white

import com.dordarex.whisperschina.R

@Composable
fun OrderedConfirmButton(
    text: String,
    status: OrderedConfirmButtonStatus,
    collapsedSize: Int,
    onClick: () -> Unit,
) {
    // Each animation below is a child of this transition, so a status change restarts all of them
    // from their current values toward the new target together.
    val transition = updateTransition(status, label = "Box Size Transition")

    val size by transition.animateDp(
        transitionSpec = {
            tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            )
        },
        label = "Box Size Transition"
    ) { state ->
        when (state) {
            // 44dp equals the fixed height, so success makes a 44x44 box that the 22dp clip turns
            // into a circle; with collapsedSize 400 the width shrinks from 400dp to 44dp over 300
            // ms.
            OrderedConfirmButtonStatus.success -> 44.dp
            else -> collapsedSize.dp
        }
    }

    // The border stays invisible except on success, where it fades to a white outline around the
    // circle.
    val boxColor by transition.animateColor(
        transitionSpec = {
            tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            )
        },
        label = "Box Color Transition"
    ) { state ->
        when (state) {
            OrderedConfirmButtonStatus.success -> rr_white
            else -> rr_transparency
        }
    }

    val alphaByLoading by transition.animateFloat(
        transitionSpec = {
            tween(
                durationMillis = 300,
                easing = LinearOutSlowInEasing
            )
        },
        label = "loading transition"
    ) { state ->
        when (state) {
            OrderedConfirmButtonStatus.loading -> 1f
            else -> 0f
        }
    }

    // The text is fully visible in both normal and error and fades out in the other two statuses.
    val alphaByNormal by transition.animateFloat(
        transitionSpec = {
            tween(
                durationMillis = 300,
                easing = LinearOutSlowInEasing
            )
        },
        label = "loading transition"
    ) { state ->
        when (state) {
            OrderedConfirmButtonStatus.normal -> 1f
            OrderedConfirmButtonStatus.error -> 1f
            else -> 0f
        }
    }

    val alphaBySuccess by transition.animateFloat(
        transitionSpec = {
            tween(
                durationMillis = 300,
                easing = LinearOutSlowInEasing
            )
        },
        label = "loading transition"
    ) { state ->
        when (state) {
            OrderedConfirmButtonStatus.success -> 1f
            else -> 0f
        }
    }

    // This when lists all four statuses without an else, so adding a status forces a colour choice
    // here; error uses the same fill as normal, and success is transparent so only the border and
    // check remain.
    val normalColor by transition.animateColor(
        transitionSpec = {
            tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            )
        },
        label = "background Color Transition"
    ) { state ->
        when (state) {
            OrderedConfirmButtonStatus.normal -> rr_primary
            OrderedConfirmButtonStatus.loading -> rr_primaryDark_light
            OrderedConfirmButtonStatus.success -> rr_transparency
            OrderedConfirmButtonStatus.error -> rr_primary
        }
    }

    // Taps are refused while loading or succeeded, and also while any child animation is still
    // running. For example, after returning from loading to normal, taps are ignored until the 300
    // ms animations finish.
    val enable = status != OrderedConfirmButtonStatus.loading &&
        status != OrderedConfirmButtonStatus.success && !transition.isRunning

    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Clip comes before background so the fill follows the rounded shape. The border is drawn
        // inside that clip, with a circle outline on success and a rectangle outline otherwise.
        Box(
            modifier = Modifier
                .size(width = size, height = 44.dp)
                .clip(RoundedCornerShape(22.dp))
                .background(normalColor)
                .corner(radius = 22.dp)
                .border(
                    1.dp,
                    boxColor,
                    when (status) {
                        OrderedConfirmButtonStatus.success -> CircleShape
                        else -> RectangleShape
                    }
                )
                .clickable(
                    enabled = enable,
                    onClick = { onClick() }
                ),
            contentAlignment = Alignment.Center
        ) {
            // The text, indicator and icon are stacked in the same centred box and are shown or
            // hidden only through their alpha values.
            Text(
                modifier = Modifier.alpha(alphaByNormal),
                text = text,
                color = rr_black,
                style = BTN1_Medium
            )
            // The indicator exists only while status is loading, so alphaByLoading fades it in,
            // but the indicator is removed at once as soon as the status leaves loading.
            when (status) {
                OrderedConfirmButtonStatus.loading -> {
                    LoadingIndicator(
                        modifier = Modifier.alpha(alphaByLoading)
                    )
                }

                else -> {}
            }
            // The check icon is always composed and stays invisible at alpha 0 outside success; it
            // has no content description.
            Icon(
                modifier = Modifier.alpha(alphaBySuccess),
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
                tint = rr_white
            )
        }
    }
}

/**
 * Shows one button per status at a width of 400. Each button is centred by its own full-width box,
 * even though the column aligns to the start.
 */
@Preview
@Composable
fun Preview_OrderedConfirmButton() {
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        OrderedConfirmButton(
            "RRPrimaryLoadingButton",
            OrderedConfirmButtonStatus.normal,
            collapsedSize = 400
        ) {

        }
        OrderedConfirmButton(
            "RRPrimaryLoadingButton",
            OrderedConfirmButtonStatus.loading,
            collapsedSize = 400
        ) {

        }
        OrderedConfirmButton(
            "RRPrimaryLoadingButton",
            OrderedConfirmButtonStatus.success,
            collapsedSize = 400
        ) {

        }
        OrderedConfirmButton(
            "RRPrimaryLoadingButton",
            OrderedConfirmButtonStatus.error,
            collapsedSize = 400
        ) {
        }
    }
}
