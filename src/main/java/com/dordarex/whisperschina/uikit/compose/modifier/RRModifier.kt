package com.dordarex.whisperschina.uikit.compose.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.theme.DisabledInteractionSource
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect

@Composable
fun Modifier.mainBackground(): Modifier {
    // This is composable only because it reads theme colours. The gradient runs from purple at the
    // top to black at the bottom.
    return verticalGradient(
        listOf(
            WhispersTheme.colors.purple,
            WhispersTheme.colors.black
        )
    )
}

fun Modifier.verticalGradient(colors: List<Color>): Modifier {
    return background(Brush.verticalGradient(colors))
}

fun Modifier.horizontalGradient(colors: List<Color>): Modifier {
    return background(Brush.horizontalGradient(colors))
}

@Composable
fun Dp.toPx(): Float {
    val density = LocalDensity.current

    // The result is not rounded. Example: 10.dp at density 2.75 gives 27.5f.
    return value * density.density // px
}

@Composable
fun Float.toDp(): Dp {
    val density = LocalDensity.current

    // This is the inverse of Dp.toPx. Example: 27.5f at density 2.75 gives 10.dp.
    return (this / density.density).dp
}

// ---------------------------------------------------------------------------------------------
// Blurs
@Composable
fun Modifier.blurEffect(
    state: HazeState,
    radius: Dp = 10.dp,
    tint: Color = WhispersTheme.colors.blackOverlay
): Modifier {
    // The tint is drawn over the blurred backdrop with SrcOver, so its alpha sets how much of the
    // blur shows through.
    return hazeEffect(
        state = state,
        style = HazeStyle(
            tints = listOf(HazeTint(tint, blendMode = BlendMode.SrcOver)),
            blurRadius = radius
        )
    )
}

// ---------------------------------------------------------------------------------------------
// Edge-fading mask
fun Modifier.mask(
    width: Dp,
    maskColor: Color,
    blendMode: BlendMode = BlendMode.SrcIn
): Modifier {
    // composed gives each call site its own draw modifier.
    return composed {
        drawWithContent {
            // Paint original content first (typically the component you're masking)
            drawContent()

            // Left edge fade: fully transparent -> maskColor
            val leftWidthPx: Float = width.toPx()
            val leftGradient = Brush.horizontalGradient(
                colors = listOf(
                    maskColor.copy(alpha = 0f),
                    maskColor.copy(alpha = .99f)
                ),
                startX = 0f,
                endX = leftWidthPx,
            )

            // Draw over our already-painted content to create the fade.
            // SrcIn limits effect to existing alpha/shape (gradient only "shows" where content had opacity).
            // DstIn would instead fade out the content itself based on gradient alpha.
            drawRect(
                brush = leftGradient,
                size = Size(leftWidthPx, size.height),
                blendMode = blendMode
            )

            // Right edge fade: maskColor -> fully transparent
            val rightWidthPx: Float = width.toPx()
            // The right fade covers the last width of the node. Example: a 300px node with a 40px
            // fade runs from x = 260 to 300.
            val rightGradient = Brush.horizontalGradient(
                colors = listOf(
                    maskColor.copy(alpha = 1f),
                    maskColor.copy(alpha = 0f)
                ),
                startX = size.width - rightWidthPx,
                endX = size.width,
            )

            // Without topLeft the rectangle would start at x = 0 and paint the right-edge gradient
            // over the left side.
            drawRect(
                brush = rightGradient,
                topLeft = Offset(size.width - rightWidthPx, 0f),
                size = Size(rightWidthPx, size.height),
                blendMode = blendMode
            )
        }
    }
}

// ---------------------------------------------------------------------------------------------
// corner clip

fun Modifier.corner(radius: Dp): Modifier {
    return clip(shape = RoundedCornerShape(size = radius))
}

/**
 * Only the top corners are rounded; the bottom corners stay square.
 */
fun Modifier.topCorner(radius: Dp): Modifier {
    return clip(
        shape = RoundedCornerShape(
            topStart = radius,
            topEnd = radius
        )
    )
}

/**
 * Lets an item inside a horizontally padded container reach the container's edges:
 * the item is measured horizontalInset wider on each side and its content is
 * offset back by horizontalInset.
 */
fun Modifier.fullBleedHorizontal(horizontalInset: Dp): Modifier = layout { measurable, constraints ->
    val px = horizontalInset.roundToPx()
    // Example: maxWidth 360px and a 16dp inset at density 2 give px = 32, so the child may measure
    // up to 424px. Placed at x = -32, it spans -32..392 while this node still reports 360px.
    val placeable = measurable.measure(
        constraints.copy(
            minWidth = 0,
            // allow the child to be wider than the original 0-padding bounds so it can draw edge-to-edge
            maxWidth = constraints.maxWidth + px * 2,
        )
    )

    // We tell our parent "we're this wide" (constraints.maxWidth),
    // even though our actual child might be drawn wider. The horizontalInset on
    // left and right is effectively canceled within this measure pass.
    layout(width = constraints.maxWidth, height = placeable.height) {
        // Child is wider than the logical bounds we report, so we scoot it
        // left so that:
        // - left edge starts horizontalInset "outside" the padding box
        // - right edge extends horizontalInset past that box
        placeable.placeRelative(x = -px, y = 0)
    }
}

// ---------------------------------------------------------------------------------------------
// Click imperative

fun Modifier.onClick(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier {
    // composed lets remember keep one interaction source per call site across recompositions. With
    // indication null, a press draws no ripple or highlight.
    return composed {
        // Click without indication
        Modifier.clickable(
            interactionSource = remember { DisabledInteractionSource() },
            indication = null,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = onClick
        )
    }
}

@Composable
fun Modifier.screenCenteredStateView(
    topPadding: Dp = 48.dp
): Modifier {
    // The bottom padding is the top padding plus the status bar height, so centred content sits
    // above the screen centre. Example: 48dp plus a 24dp status bar gives 72dp, moving the centre
    // up by 36dp.
    return this
        .fillMaxSize()
        .padding(bottom = topPadding + WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
}
