/*
 * Makes a horizontally swipeable row: the content layer slides by a pixel offset held in
 * RRSwipeState and uncovers fixed-width action buttons behind it, on the start side for a positive
 * offset and the end side for a negative one. RRSwipeBox derives each side's maximum reveal at
 * 80dp per action, pushes those limits into the state after each composition, and draws the action
 * rows under the content at widths clamped from the current offset. While a drag moves, each step
 * goes to dragBy; on release, resolveSettleOffset picks fully open or closed for settleTo. A tap
 * on open content closes it. Action rows take the content's measured height, and clicking an
 * enabled action can close the box before its callback runs.
 */
package com.dordarex.whisperschina.uikit.compose.swipe

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreviewWrapSize
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtMost

/**
 * Swipe container wrapping content with directional action reveal on horizontal drag.
 *
 * Wraps arbitrary content with a swipe interaction layer that reveals action buttons on drag.
 * Supports bidirectional swipe: [startActions] revealed on rightward drag,
 * [endActions] revealed on leftward drag. Each direction has its own action list.
 *
 * @param modifier Modifier applied to the outer container.
 * @param state Controls offset and open/close state.
 * @param startActions Actions revealed when dragging right. Each [RRSwipeAction]
 *   is rendered as an independent button at fixed width. Empty (default) disables swipe-right.
 * @param endActions Actions revealed when dragging left. Each [RRSwipeAction]
 *   is rendered as an independent button at fixed width. Empty (default) disables swipe-left.
 * @param threshold Distance threshold to commit to open or close state.
 * @param enableGestures When `false` disables internal drag gestures.
 * @param closeOnActionTriggered Auto-closes after an action callback.
 * @param onSwipeStateChanged Notified after open/close/drag position changes.
 * @param content Underlying content to render.
 */
@Composable
fun RRSwipeBox(
    modifier: Modifier = Modifier,
    state: RRSwipeState = rememberRRSwipeState(),
    startActions: List<RRSwipeAction> = emptyList(),
    endActions: List<RRSwipeAction> = emptyList(),
    threshold: Dp = 72.dp,
    enableGestures: Boolean = true,
    closeOnActionTriggered: Boolean = true,
    onSwipeStateChanged: (RRSwipeState) -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {
    // Density converts the dp threshold and the action widths into the pixel units that the state
    // offset uses.
    val density = LocalDensity.current
    val thresholdPx = with(density) { threshold.toPx() }
    // This holds the content layer's measured height in pixels. It stays 0 until the first
    // onSizeChanged, and later writes cause a recomposition so the action rows can match it.
    val contentHeight = remember { mutableIntStateOf(0) }

    // Every action button has this fixed width, so a side's full reveal is its action count times
    // 80dp. With density 2 and two end actions, endMaxWidthPx is 320.
    val actionWidth = 80.dp
    val startMaxWidthPx = with(density) { (actionWidth * startActions.size.toFloat()).toPx() }
    val endMaxWidthPx = with(density) { (actionWidth * endActions.size.toFloat()).toPx() }

    // This runs after each successful composition, so the state holds limits for the current
    // action lists before the next drag. A side with no actions gets a limit of 0. The callback
    // also fires here, on every recomposition and not only on movement.
    SideEffect {
        state.maxStartRevealPx = startMaxWidthPx
        state.maxEndRevealPx = endMaxWidthPx
        onSwipeStateChanged(state)
    }

    // A positive offset uncovers the start side and a negative one the end side, and the other
    // side reads 0.
    val (startReveal, endReveal) = resolveRevealWidths(state.offset, startMaxWidthPx, endMaxWidthPx)
    // This is an empty modifier until the content has been measured, then a fixed height equal to
    // the content's height.
    val actionHeightModifier = resolveActionHeight(contentHeight.intValue, density)

    val dragModifier = createDragModifier(
        enableGestures = enableGestures,
        startActions = startActions,
        endActions = endActions,
        state = state,
        thresholdPx = thresholdPx,
        startMaxWidthPx = startMaxWidthPx,
        endMaxWidthPx = endMaxWidthPx,
        onSwipeStateChanged = onSwipeStateChanged,
    )

    // It is built from the state's current open flag, so each composition decides whether taps
    // close the box.
    val tapToCloseModifier = createTapToCloseModifier(state)

    // Clipping keeps the offset content and the action rows from drawing outside the box. The
    // action layers are placed first, so the content box draws over them.
    Box(modifier = modifier.fillMaxWidth().clipToBounds(), contentAlignment = Alignment.TopStart) {
        RenderActionLayers(
            scope = this,
            startActions = startActions,
            endActions = endActions,
            modifier = actionHeightModifier,
            startRevealPx = startReveal,
            endRevealPx = endReveal,
            density = density,
            actionWidth = actionWidth,
            closeOnActionTriggered = closeOnActionTriggered,
            state = state,
        )

        // The offset is applied in a placement lambda that reads state.offset. Drag and tap
        // detection are attached after the offset, so they work in the moved content's
        // coordinates.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { contentHeight.intValue = it.height }
                .offset { IntOffset(state.offset.roundToInt(), 0) }
                .then(dragModifier)
                .then(tapToCloseModifier),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}

/**
 * This preview asks the state once, at first composition, to open the end side, and shows a box
 * with one action on each side.
 */
@Composable
@WhispersPreviewWrapSize
private fun RRSwipeBoxPreview() {
    val state = rememberRRSwipeState()
    LaunchedEffect(Unit) {
        state.open(RRSwipeSide.End)
    }
    val archive = RRSwipeAction(label = "Archive", backgroundColor = WhispersTheme.colors.grey, onTriggered = {})
    val delete = RRSwipeAction(label = "Delete", backgroundColor = WhispersTheme.colors.oopsRed, onTriggered = {})
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RRSwipeBox(
            state = state,
            startActions = listOf(archive),
            endActions = listOf(delete),
            threshold = 64.dp,
        ) { swipeHintText() }
        Spacer(Modifier.size(width = 0.dp, height = 12.dp))
        Text(
            text = "RRSwipeBox Preview",
            color = WhispersTheme.colors.lightGrey,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Reports whether a drag step points toward a side that has actions. A rightward step needs start
 * actions, a leftward step needs end actions, and a zero step always passes.
 */
private fun canDrag(
    dragAmount: Float,
    startActions: List<RRSwipeAction>,
    endActions: List<RRSwipeAction>,
): Boolean {
    if (dragAmount > 0f && startActions.isEmpty()) return false
    if (dragAmount < 0f && endActions.isEmpty()) return false
    return true
}

/**
 * Renders start-aligned and end-aligned action rows at their current reveal widths.
 */
@Composable
private fun RenderActionLayers(
    scope: BoxScope,
    startActions: List<RRSwipeAction>,
    endActions: List<RRSwipeAction>,
    modifier: Modifier,
    startRevealPx: Float,
    endRevealPx: Float,
    density: Density,
    actionWidth: Dp,
    closeOnActionTriggered: Boolean,
    state: RRSwipeState,
) {
    // Each row is emitted only when its list is non-empty, so a side without actions draws
    // nothing.
    if (startActions.isNotEmpty()) {
        // align needs the BoxScope receiver, which is why the scope is passed in. The row width
        // equals the current reveal, so it grows from 0 toward the side's maximum as the content
        // moves.
        ActionRow(
            modifier = with(scope) { Modifier.align(Alignment.CenterStart) }
                .then(modifier)
                .width(with(density) { startRevealPx.toDp() }),
            actions = startActions,
            fromStart = true,
            width = actionWidth,
            onAction = { action ->
                handleActionClick(action, closeOnActionTriggered, state)
            },
        )
    }

    if (endActions.isNotEmpty()) {
        ActionRow(
            modifier = with(scope) { Modifier.align(Alignment.CenterEnd) }
                .then(modifier)
                .width(with(density) { endRevealPx.toDp() }),
            actions = endActions,
            fromStart = false,
            width = actionWidth,
            onAction = { action ->
                handleActionClick(action, closeOnActionTriggered, state)
            },
        )
    }
}

/**
 * A single action row placed at [Alignment.CenterStart] or [Alignment.CenterEnd] within the Box.
 */
@Composable
private fun ActionRow(
    modifier: Modifier,
    actions: List<RRSwipeAction>,
    fromStart: Boolean,
    width: Dp,
    onAction: (RRSwipeAction) -> Unit,
) {
    // Start rows pack buttons against the start edge and end rows against the end edge, matching
    // the side the content uncovers.
    Row(
        modifier = modifier,
        horizontalArrangement = if (fromStart) Arrangement.Start else Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        actions.forEach { action ->
            RRSwipeActionBox(
                modifier = Modifier.width(width),
                action = action,
                onClick = { onAction(action) },
            )
        }
    }
}

/**
 * Simple filled button used for the swipe action row.
 */
@Composable
private fun RRSwipeActionBox(
    modifier: Modifier = Modifier,
    action: RRSwipeAction,
    onClick: () -> Unit,
) {
    // Disabled actions keep their colour at 30% opacity. Their clicks are still delivered and are
    // ignored in handleActionClick.
    val backgroundColor = if (action.isEnabled) action.backgroundColor else action.backgroundColor.copy(alpha = 0.3f)

    // The Surface supplies click handling in a transparent, flat, square container. The visible
    // colour comes from the inner Box background.
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxHeight(),
        shape = RoundedCornerShape(0.dp), // No corners as it fills the row slot
        color = Color.Transparent,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
    ) {
        Box(
            modifier = Modifier
                .background(backgroundColor)
                .padding(horizontal = 16.dp)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            // Check what to show
            val iconPainter = action.icon
            val label = action.label

            // With neither an icon nor a label, the button shows only its background.
            if (iconPainter != null && label != null) {
                // Both: Icon + Label Row
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // When no explicit description is set, the label is used as the image
                    // description. The icon-only branch passes the description as it is.
                    Image(painter = iconPainter, contentDescription = action.contentDescription ?: label)
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = label,
                        style = MaterialTheme.typography.labelMedium,
                        color = LocalContentColor.current,
                    )
                }
            } else if (iconPainter != null) {
                // Icon only
                Image(painter = iconPainter, contentDescription = action.contentDescription)
            } else if (label != null) {
                // Text only
                Text(
                    text = label,
                    style = MaterialTheme.typography.labelMedium,
                    color = LocalContentColor.current,
                )
            }
        }
    }
}

/**
 * Returns an empty modifier with no drag detection when gestures are off or both sides lack
 * actions. Otherwise each drag step goes through dragBy and the callback, and release computes the
 * settle target from the offset at that moment.
 */
private fun createDragModifier(
    enableGestures: Boolean,
    startActions: List<RRSwipeAction>,
    endActions: List<RRSwipeAction>,
    state: RRSwipeState,
    thresholdPx: Float,
    startMaxWidthPx: Float,
    endMaxWidthPx: Float,
    onSwipeStateChanged: (RRSwipeState) -> Unit,
): Modifier {
    if (!enableGestures || (startActions.isEmpty() && endActions.isEmpty())) {
        return Modifier
    }

    // Keyed on the action lists, so the detector restarts when either list changes.
    return Modifier.pointerInput(startActions, endActions) {
        // Blocked steps are clamped into the range between 0 and -offset. Say the end side is open
        // at offset -50, there are no start actions, and a step of +70 arrives. The range is
        // 0..50, so the step becomes 50 and lands exactly at closed. At offset 0 the range is
        // 0..0.
        detectHorizontalDragGestures(
            onDragEnd = {
                val end = resolveSettleOffset(
                    currentOffset = state.offset,
                    startMaxWidthPx = startMaxWidthPx,
                    endMaxWidthPx = endMaxWidthPx,
                    thresholdPx = thresholdPx,
                )
                state.settleTo(end)
                onSwipeStateChanged(state)
            },
            onHorizontalDrag = { _, dragAmount ->
                // Toward a side with no actions, only an open side's way back to closed is taken.
                val amount = if (canDrag(dragAmount, startActions, endActions)) dragAmount
                else dragAmount.coerceIn(min(0f, -state.offset), max(0f, -state.offset))
                if (amount == 0f) {
                    // A zero step is skipped, so a blocked move causes no state write and no
                    // callback.
                    return@detectHorizontalDragGestures
                }
                state.dragBy(amount)
                onSwipeStateChanged(state)
            },
        )
    }
}

/**
 * Tap-to-close is attached only while the state reports open; when closed, the plain Modifier
 * leaves taps to the content. Keying on currentSide restarts detection when the open side changes.
 */
private fun createTapToCloseModifier(state: RRSwipeState): Modifier {
    if (!state.isOpen) return Modifier
    return Modifier.pointerInput(state.currentSide) {
        detectTapGestures(onTap = { state.close() })
    }
}

/**
 * Closing happens before the action callback runs, so the state has already been asked to close
 * when the callback starts.
 */
private fun handleActionClick(
    action: RRSwipeAction,
    closeOnActionTriggered: Boolean,
    state: RRSwipeState,
) {
    // Disabled actions do nothing on click
    if (!action.isEnabled) return

    if (closeOnActionTriggered) {
        state.close()
    }
    action.onTriggered()
}

/**
 * The action rows apply this after align and before width. They match the content's height once it
 * is known and size themselves before that.
 */
private fun resolveActionHeight(
    contentHeightPx: Int,
    density: Density,
): Modifier {
    return if (contentHeightPx > 0) {
        val heightDp = with(density) { contentHeightPx.toDp() }
        Modifier.height(heightDp)
    } else {
        Modifier
    }
}

/**
 * Clamps the offset into each side's reveal width. With a start maximum of 160px, offset 200 gives
 * (160, 0). With an end maximum of 320px, offset -90 gives (0, 90).
 */
private fun resolveRevealWidths(
    offset: Float,
    startMaxWidthPx: Float,
    endMaxWidthPx: Float,
): Pair<Float, Float> {
    val startReveal = max(0f, offset).coerceAtMost(startMaxWidthPx)
    val endReveal = max(0f, -offset).coerceAtMost(endMaxWidthPx)
    return startReveal to endReveal
}

/**
 * Picks where a released drag comes to rest: the full width of the side the offset points to, or
 * 0. With density 2, threshold 72dp is 144px and one start action gives 160px. Releasing at 150
 * settles to 160, and releasing at 100 settles back to 0.
 */
private fun resolveSettleOffset(
    currentOffset: Float,
    startMaxWidthPx: Float,
    endMaxWidthPx: Float,
    thresholdPx: Float,
): Float {
    val sideWidth = when {
        currentOffset > 0f -> startMaxWidthPx
        currentOffset < 0f -> endMaxWidthPx
        else -> 0f
    }
    // Use the smaller of threshold and side width so a side narrower than
    // the threshold can still be revealed.
    val effectiveThreshold = thresholdPx.coerceAtMost(sideWidth)
    // A side with zero width never reveals, and an offset of exactly 0 picks width 0 and settles
    // closed. With threshold 100dp (200px) and a 160px side, the effective threshold is 160, so
    // the drag must reach the full width.
    val shouldReveal = sideWidth > 0f && abs(currentOffset) >= effectiveThreshold
    val end = when {
        currentOffset > 0f && shouldReveal -> startMaxWidthPx
        currentOffset < 0f && shouldReveal -> -endMaxWidthPx
        else -> 0f
    }
    return end
}
