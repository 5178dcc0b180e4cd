/*
 * Draws a vertical wheel picker as a LazyColumn of virtual rows, each bent onto a drum by
 * rotation, translation and fading. A draggable modifier feeds raw deltas to the list state, and a
 * snapshot flow turns the list position into a fractional center index that every row reads
 * through buildWheelItemPresentation. One effect scrolls to the given selectedIndex whenever it
 * changes. When a drag ends, the list animates onto a whole row and the value under the center is
 * reported through onValueSettled, but only if it differs from selectedIndex. Cyclic mode repeats
 * the values CyclicScale times; otherwise centerOffset*2 extra rows are added.
 */
package com.dordarex.whisperschina.uikit.compose.wheelpicker

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreviewWrapSize
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
private fun SingleWheelColumn(
    values: List<String>,
    selectedIndex: Int,
    cyclic: Boolean,
    style: SingleWheelPickerStyle,
    modifier: Modifier = Modifier,
    onValueSettled: (Int) -> Unit,
) {
    // With no values nothing is composed at all, so the later index maths never sees an empty
    // list.
    if (values.isEmpty()) return

    val visibleItems = style.visibleItems
    // Number of rows above the middle one, for example 3 when visibleItems is 7.
    val centerOffset = visibleItems / 2
    // For 5 values and 7 visible rows this gives 5 + 6 = 11 rows when not cyclic, or 5 * 400 =
    // 2000 when cyclic.
    val virtualCount = if (cyclic) values.size * CyclicScale else values.size + centerOffset * 2
    // Out-of-range selections are clamped, so for 5 values -1 becomes 0 and 9 becomes 4.
    val normalizedSelection = selectedIndex.coerceIn(0, values.lastIndex)
    val initialFirstVisibleIndex =
        remember(values, normalizedSelection, cyclic, visibleItems) {
            computeInitialFirstVisibleIndex(
                values.size,
                normalizedSelection,
                cyclic,
                centerOffset,
            )
        }

    // Keyed like the initial index, so changing values, selection, cyclic mode or row count builds
    // a fresh list state at the new start row.
    val listState =
        remember(values, normalizedSelection, cyclic, visibleItems) {
            LazyListState(
                firstVisibleItemIndex = initialFirstVisibleIndex,
                firstVisibleItemScrollOffset = 0,
            )
        }
    val density = LocalDensity.current
    // Pixel pitch of one row, including line spacing; all offset and center maths below is in
    // units of this value.
    val itemExtentPx = with(density) { style.itemExtent.toPx() }
    val itemLineHeight = with(density) { style.itemHeight.toSp() }
    val visibleHeightPx = itemExtentPx * visibleItems
    val radiusPx = visibleHeightPx / 2f
    // A quarter of the drum's circumference; rows whose flat offset from center exceeds it are not
    // drawn. With 30px rows and 7 visible rows: radius 105px and limit about 164.9px.
    val maxArcOffset = radiusPx * (PI / 2).toFloat()
    // Fractional virtual index of the row at the middle of the viewport, shared by every row's
    // presentation.
    val centerIndexFloat =
        remember(initialFirstVisibleIndex, centerOffset) {
            mutableFloatStateOf((initialFirstVisibleIndex + centerOffset).toFloat())
        }
    val scope = rememberCoroutineScope()

    // Runs whenever the requested selection changes from outside, moving the list so that value
    // sits in the middle row.
    LaunchedEffect(listState, normalizedSelection, values, cyclic, visibleItems) {
        val centeredIndex =
            nearestCenteredIndexForValueIndex(
                currentCenteredIndex(listState, itemExtentPx, centerOffset),
                values.size,
                normalizedSelection,
                cyclic,
                centerOffset,
            )
        val targetFirst = (centeredIndex - centerOffset).coerceAtLeast(0)
        // Skips the jump when the list is already exactly aligned, avoiding a redundant scroll.
        if (listState.firstVisibleItemIndex != targetFirst || listState.firstVisibleItemScrollOffset != 0) {
            listState.scrollToItem(targetFirst)
        }
        centerIndexFloat.floatValue = centeredIndex.toFloat()
    }

    // With first row 4, scroll offset 15px and 30px rows, the center becomes 4 + 0.5 + 3 = 7.5, so
    // rows animate smoothly between whole positions.
    LaunchedEffect(listState, values, cyclic, itemExtentPx) {
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
            .map { (firstVisibleIndex, offset) -> firstVisibleIndex + offset / itemExtentPx + centerOffset }
            .collect { value ->
                centerIndexFloat.floatValue = value
            }
    }

    // The list has user scrolling disabled, so this drag handler is the only way the user moves
    // it.
    val scrollState =
        rememberDraggableState { delta ->
            // Dragging up should reveal later items, which means the list scrolls forward.
            listState.dispatchRawDelta(-delta)
        }
    val pickerModifier =
        modifier.draggable(
            state = scrollState,
            orientation = Orientation.Vertical,
            startDragImmediately = true,
            onDragStopped = {
                scope.launch {
                    // Clamped to the last start row that still fills the viewport, e.g. 11 - 7 = 4
                    // in the non-cyclic example above.
                    val targetFirst = (currentCenteredIndex(listState, itemExtentPx, centerOffset) - centerOffset)
                        .coerceIn(0, (virtualCount - visibleItems).coerceAtLeast(0))
                    if (listState.firstVisibleItemIndex != targetFirst || listState.firstVisibleItemScrollOffset != 0) {
                        listState.animateScrollToItem(targetFirst)
                    }
                    // The centered index is read again after the animation so the reported value
                    // matches where the list actually stopped; a null result or an unchanged index
                    // reports nothing.
                    indexForCentered(
                        currentCenteredIndex(listState, itemExtentPx, centerOffset),
                        values.size,
                        cyclic,
                        centerOffset,
                    )?.takeIf { it != selectedIndex }?.let(onValueSettled)
                }
            },
        )

    LazyColumn(
        modifier = pickerModifier,
        state = listState,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        userScrollEnabled = false,
    ) {
        // Keys are the virtual indices, so cyclic copies of the same value stay distinct items.
        itemsIndexed((0 until virtualCount).toList(), key = { _, item -> item }) { _, virtualIndex ->
            val presentation =
                buildWheelItemPresentation(
                    index = virtualIndex,
                    centerIndexFloat = centerIndexFloat.floatValue,
                    itemExtentPx = itemExtentPx,
                    radiusPx = radiusPx,
                    maxArcOffset = maxArcOffset,
                ) ?: return@itemsIndexed
            // When this is null the box keeps its row height but shows no text.
            val valueIndex = indexForCentered(virtualIndex, values.size, cyclic, centerOffset)
            val itemModifier =
                Modifier
                    .height(style.itemExtent)
                    .graphicsLayer {
                        // Moves the row from its flat position to its projected point on the arc
                        // and tilts it away from the viewer.
                        rotationX = presentation.rotationXValue
                        translationY = presentation.mappedOffsetY - presentation.itemOffsetY
                        alpha = presentation.alphaValue
                        // Camera distance scales with screen density so the tilt looks the same on
                        // different screens.
                        cameraDistance = density.density * 22f
                    }

            Box(modifier = itemModifier, contentAlignment = Alignment.Center) {
                if (valueIndex != null) {
                    val textStyle = wheelItemTextStyle(presentation.isSelected, presentation.distanceLevel, itemLineHeight)
                    val textColor = wheelItemTextColor(presentation.isSelected, presentation.distanceLevel)

                    Text(
                        text = values[valueIndex],
                        color = textColor,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = textStyle,
                    )
                }
            }
        }
    }
}

/**
 * Public entry point; it fixes the height to exactly visibleItems rows so the middle row lines up
 * with the computed center.
 */
@Composable
fun SingleWheelPicker(
    values: List<String>,
    selectedIndex: Int,
    onValueSettled: (Int) -> Unit,
    modifier: Modifier = Modifier,
    cyclic: Boolean = false,
    style: SingleWheelPickerStyle = SingleWheelPickerStyle(),
) {
    val normalizedStyle = style.normalized()
    SingleWheelColumn(
        values = values,
        selectedIndex = selectedIndex,
        cyclic = cyclic,
        style = normalizedStyle,
        modifier =
            modifier.height(
                normalizedStyle.itemExtent * normalizedStyle.visibleItems,
            ),
        onValueSettled = onValueSettled,
    )
}

@Composable
@WhispersPreviewWrapSize
private fun SingleWheelPickerPreview() {
    // Saved across configuration changes so the preview keeps the settled choice.
    val selectedIndex =
        rememberSaveable {
            mutableIntStateOf(2)
        }

    WhispersTheme {
        SingleWheelPicker(
            values = listOf("酒店", "餐厅", "会所", "俱乐部", "高尔夫"),
            selectedIndex = selectedIndex.intValue,
            onValueSettled = {
                selectedIndex.intValue = it
            },
            cyclic = false,
            style = SingleWheelPickerStyle(
                visibleItems = 7,
                itemHeight = 28.dp
            )
        )
    }
}

/**
 * Fade caps by whole-row distance; the arc-based fade in buildWheelItemPresentation is capped by
 * these values.
 */
private fun alphaForDistanceLevel(
    isSelected: Boolean,
    distanceLevel: Int,
) = when {
    isSelected -> 1f
    distanceLevel == 1 -> 0.88f
    distanceLevel == 2 -> 0.72f
    else -> 0.56f
}

/**
 * Repeat count for cyclic lists, giving a long but finite run of copies to scroll through.
 */
private const val CyclicScale = 400

private fun SingleWheelPickerStyle.normalized(): SingleWheelPickerStyle =
    copy(visibleItems = normalizeVisibleItems(visibleItems))

/**
 * Worked case: center 7.3, row 8, 30px rows, radius 105: offset 0.7 rows = 21px, angle 0.2 rad,
 * drawn at 105·sin 0.2 ≈ 20.9px, tilted about -11.5°, alpha min(cos 0.2 ≈ 0.98, 0.88) = 0.88 at
 * level 1.
 */
internal fun buildWheelItemPresentation(
    index: Int,
    centerIndexFloat: Float,
    itemExtentPx: Float,
    radiusPx: Float,
    maxArcOffset: Float,
): WheelItemPresentation? {
    val offsetFromCenter = (index - snappedCenterIndex(centerIndexFloat)).toFloat()
    val itemOffsetY = offsetFromCenter * itemExtentPx
    // Rows past a quarter turn would wrap behind the drum, so they get no presentation.
    if (abs(itemOffsetY) > maxArcOffset) {
        return null
    }
    // A zero radius would divide by zero, so the angle is then flat.
    val normalizedRadians =
        if (radiusPx > 0f) {
            (itemOffsetY / radiusPx)
                .toDouble()
                .coerceIn(-PI / 2.0, PI / 2.0)
        } else {
            0.0
        }
    val distanceFromCenter = abs(offsetFromCenter)
    val distanceLevel = distanceFromCenter.roundToInt()
    // Exactly one row is selected once snapped, namely the one within half a row of the center;
    // rotation is also clamped to ±75° in the result.
    val isSelected = distanceFromCenter < 0.5f
    return WheelItemPresentation(
        itemOffsetY = itemOffsetY,
        mappedOffsetY = (radiusPx * sin(normalizedRadians)).toFloat(),
        rotationXValue = Math.toDegrees(-normalizedRadians).toFloat().coerceIn(-75f, 75f),
        alphaValue =
            minOf(
                cos(abs(normalizedRadians)).toFloat().coerceIn(0f, 1f),
                alphaForDistanceLevel(isSelected = isSelected, distanceLevel = distanceLevel),
            ),
        isSelected = isSelected,
        distanceLevel = distanceLevel,
    )
}

/**
 * Row pitch: the visible item height plus its spacing.
 */
internal val SingleWheelPickerStyle.itemExtent: Dp
    get() = itemHeight + lineSpacing

/**
 * A center within 0.02 of a whole row is treated as that row, e.g. 6.99 becomes 7 while 6.97
 * stays, so a settled list draws its middle row with zero offset and tilt.
 */
private fun snappedCenterIndex(centerIndexFloat: Float): Float {
    val nearest = centerIndexFloat.roundToInt()
    return if (abs(centerIndexFloat - nearest) < 0.02f) nearest.toFloat() else centerIndexFloat
}

@Composable
private fun wheelItemTextStyle(
    isSelected: Boolean,
    distanceLevel: Int,
    itemLineHeight: TextUnit,
): TextStyle {
    val typography = WhispersTheme.typography
    val base =
        when {
            isSelected -> typography.title1Regular
            distanceLevel == 1 -> typography.title2Regular
            distanceLevel == 2 -> typography.title3Regular
            else -> typography.body2Regular
        }
    // All levels share one line height so rows keep the same pitch whatever their text size.
    return base.copy(lineHeight = itemLineHeight)
}

@Composable
private fun wheelItemTextColor(
    isSelected: Boolean,
    distanceLevel: Int,
) = when {
    // Colors step down with whole-row distance, mirroring the text sizes above.
    isSelected -> WhispersTheme.colors.primary
    distanceLevel == 1 -> WhispersTheme.colors.whiteAlpha60
    distanceLevel == 2 -> WhispersTheme.colors.whiteAlpha40
    else -> WhispersTheme.colors.whiteAlpha30
}
