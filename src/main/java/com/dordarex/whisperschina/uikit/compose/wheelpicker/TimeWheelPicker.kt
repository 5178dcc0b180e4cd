/*
 * Renders an hour-and-minute picker made of two scrolling wheels separated by a colon, and keeps a
 * saveable hour/minute state in step with the values the user settles on. Each wheel is a
 * LazyColumn over a virtual list: the values repeated when cyclic, or padded with extra cells when
 * not, so any value can sit in the middle row. Dragging scrolls the list directly. When the drag
 * stops, settleSelection snaps to a whole item, reads the value under the middle and reports it
 * once. The caller's lambda writes that value into the state and calls onTimeChange, and the
 * changed state value in turn realigns the wheel.
 */
package com.dordarex.whisperschina.uikit.compose.wheelpicker

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreviewWrapSize
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

import kotlin.math.abs

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The hour wheel shows 0 to 23 and the minute wheel 0 to 59, both sized by the same normalized
 * visible count. onTimeChange fires only after a wheel settles on a value different from the one
 * already in state, never during a drag.
 */
@Composable
fun TimeWheelPicker(
    modifier: Modifier = Modifier,
    state: TimeWheelPickerState = rememberTimeWheelPickerState(),
    cyclic: Boolean = true,
    visibleItems: Int = 7,
    itemHeight: Dp = 40.dp,
    width: Dp = 92.dp,
    onTimeChange: (hour: Int, minute: Int) -> Unit,
) {
    val normalizedVisibleItems = normalizeVisibleItems(visibleItems)
    // Remembered so each wheel gets the same list instance across recompositions, because
    // WheelColumn keys its initial index and lastSettledValue on this list.
    val hours = remember { (0..23).toList() }
    val minutes = remember { (0..59).toList() }

    // The height is exactly the visible rows, so 7 items of 40.dp give 280.dp and the middle row
    // sits at the vertical center.
    Row(
        modifier = modifier.height(itemHeight * normalizedVisibleItems),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        WheelColumn(
            values = hours,
            selectedValue = state.hour,
            cyclic = cyclic,
            visibleItems = normalizedVisibleItems,
            itemHeight = itemHeight,
            modifier = Modifier.width(width),
            onValueSettled = { value ->
                if (value != state.hour) {
                    // The state is written before the callback so the callback receives the new
                    // hour together with the current minute. The new hour also reaches the wheel
                    // as selectedValue on the next composition.
                    state.hour = value
                    onTimeChange(state.hour, state.minute)
                }
            },
        )

        Text(
            text = ":",
            modifier = Modifier.width(22.dp),
            color = WhispersTheme.colors.primary,
            textAlign = TextAlign.Center,
            style = WhispersTheme.typography.title1Light,
        )

        WheelColumn(
            values = minutes,
            selectedValue = state.minute,
            cyclic = cyclic,
            visibleItems = normalizedVisibleItems,
            itemHeight = itemHeight,
            modifier = Modifier.width(width),
            onValueSettled = { value ->
                if (value != state.minute) {
                    // Same order as the hour wheel: the minute is stored first, then the callback
                    // gets both fields.
                    state.minute = value
                    onTimeChange(state.hour, state.minute)
                }
            },
        )
    }
}

/**
 * Preview of wrapping wheels starting at 09:45.
 */
@WhispersPreviewWrapSize
@Composable
private fun TimeWheelPickerPreview() {
    val state = rememberTimeWheelPickerState(hour = 9, minute = 45)
    WhispersTheme {
        TimeWheelPicker(
            state = state,
            cyclic = true,
            onTimeChange = { _, _ -> },
        )
    }
}

/**
 * The same start time with padded wheels that do not wrap.
 */
@WhispersPreviewWrapSize
@Composable
private fun TimeWheelPickerNonCyclicPreview() {
    val state = rememberTimeWheelPickerState(hour = 9, minute = 45)
    WhispersTheme {
        TimeWheelPicker(
            state = state,
            cyclic = false,
            onTimeChange = { _, _ -> },
        )
    }
}

/**
 * A scrolling column of two-digit numbers whose middle item is the selection. It reads
 * selectedValue only to position itself and reports changes only through onValueSettled, so it
 * never writes the caller's state.
 */
@Composable
private fun WheelColumn(
    values: List<Int>,
    selectedValue: Int,
    cyclic: Boolean,
    visibleItems: Int,
    itemHeight: Dp,
    modifier: Modifier = Modifier,
    onValueSettled: (Int) -> Unit,
) {
    // With no values there is nothing to center, so the column renders nothing.
    if (values.isEmpty()) return

    // This is the number of rows above the middle one: 7 gives 3, and an even 6 also gives 3.
    val centerOffset = visibleItems / 2
    // A cyclic wheel repeats the values many times; a non-cyclic one is padded so the ends can be centered.
    val virtualItemCount = if (cyclic) {
        // This turns 24 hours into 9600 cells and 60 minutes into 24000, so scrolling in either
        // direction covers many laps before the list ends.
        values.size * 400
    } else {
        // For example, 24 hours with centerOffset 3 give 30 cells, six more than the values.
        values.size + centerOffset * 2
    }
    // A selected value that is missing from values falls back to index 0. Only the first creation
    // of the list state uses this result.
    val initialFirstVisibleIndex = remember(values, selectedValue, cyclic, visibleItems) {
        val valueIndex = values.indexOf(selectedValue).takeIf { it >= 0 } ?: 0
        computeInitialFirstVisibleIndex(
            valuesSize = values.size,
            selectedIndex = valueIndex,
            cyclic = cyclic,
            centerOffset = centerOffset,
        )
    }
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = initialFirstVisibleIndex)
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Scroll offsets are in pixels, so this converts firstVisibleItemScrollOffset into fractions
    // of an item.
    val itemHeightPx = with(density) { itemHeight.toPx() }
    // Starts at 0 and holds the real position only once the flow below emits.
    var centerIndexFloat by remember {
        mutableStateOf(0f)
    }
    // Holds the value last reported through onValueSettled. It resets to selectedValue whenever
    // that value or values change, so settling on the value the caller already holds is not
    // reported.
    val lastSettledValue = remember(values, selectedValue) { mutableIntStateOf(selectedValue) }

    // Realigns the wheel whenever the caller's value changes, including right after this wheel's
    // own settle has written it. The target comes from the current middle position and the value's
    // index.
    LaunchedEffect(selectedValue) {
        val currentCenteredIndex = currentCenteredIndex(
            state = listState,
            itemHeightPx = itemHeightPx,
            centerOffset = centerOffset,
        )
        val valueIndex = values.indexOf(selectedValue).takeIf { it >= 0 } ?: 0
        val targetCenteredIndex = nearestCenteredIndexForValueIndex(
            currentCenteredIndex = currentCenteredIndex,
            valuesSize = values.size,
            targetIndex = valueIndex,
            cyclic = cyclic,
            centerOffset = centerOffset,
        )
        // Converts the middle row back to the first visible row, with the clamp keeping the result
        // from going negative.
        val targetIndex = (targetCenteredIndex - centerOffset).coerceAtLeast(0)
        // Skipped when the list is already in place, for example after a settle that just landed
        // on this value.
        if (listState.firstVisibleItemIndex != targetIndex) {
            listState.scrollToItem(targetIndex)
        }
    }

    // Track the fractional index of the item in the center of the wheel.
    LaunchedEffect(listState, values, cyclic, itemHeightPx) {
        // The middle index is fractional. For example, first visible 10, scrolled 20 px into 40 px
        // items, with centerOffset 3, gives 10 + 0.5 + 3 = 13.5. Cell i is exactly centered when
        // this equals i.
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
            .map { (firstVisibleItemIndex, firstVisibleItemScrollOffset) ->
                firstVisibleItemIndex + firstVisibleItemScrollOffset / itemHeightPx + centerOffset
            }
            .collect { value ->
                centerIndexFloat = value
            }
    }

    // The delta is negated so content follows the finger: dragging down scrolls the list backward.
    val draggableState = rememberDraggableState { delta ->
        listState.dispatchRawDelta(-delta)
    }

    LazyColumn(
        modifier = modifier.draggable(
            state = draggableState,
            orientation = Orientation.Vertical,
            startDragImmediately = true,
            onDragStopped = {
                coroutineScope.launch {
                    // Runs in the composition's scope so the snap outlives the drag callback but
                    // stops when the column leaves composition.
                    listState.settleSelection(
                        itemHeightPx = itemHeightPx,
                        centerOffset = centerOffset,
                        virtualItemCount = virtualItemCount,
                        visibleItems = visibleItems,
                        values = values,
                        cyclic = cyclic,
                        onValueSettled = onValueSettled,
                        lastSettledValue = lastSettledValue,
                    )
                }
            },
        ),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The virtual index is the key, so each cell keeps its identity even though values repeat
        // across laps.
        items(
            count = virtualItemCount,
            key = { virtualIndex -> virtualIndex },
        ) { virtualIndex ->
            val renderedCenteredIndex = virtualIndex
            // A null index marks a cell without a value; it keeps its height but shows no text.
            val actualIndex = indexForCentered(
                centeredIndex = renderedCenteredIndex,
                valuesSize = values.size,
                cyclic = cyclic,
                centerOffset = centerOffset,
            )
            val currentCenteredIndex = centerIndexFloat
            // This is the distance from the middle in items. With centerOffset 3, a distance of
            // 3.5 gives normalizedDistance 1, which is the smallest scale (0.72) and the faintest
            // alpha (0.3).
            val distance = abs(virtualIndex - currentCenteredIndex)
            val normalizedDistance = (distance / (centerOffset + 0.5f)).coerceIn(0f, 1f)
            val isSelected = distance < 0.5f
            // The tilt is 15 degrees per item of offset, capped at 70 degrees. Cells below the
            // middle tilt negatively, so two rows down gives -30.
            val rotationX = ((virtualIndex - currentCenteredIndex) * -15f).coerceIn(-70f, 70f)
            val scale = 1f - 0.28f * normalizedDistance
            val alpha = 1f - 0.7f * normalizedDistance

            // Items further from the center are tilted, shrunk and faded to look like a wheel.
            Box(
                modifier = Modifier
                    .height(itemHeight)
                    .graphicsLayer {
                        this.rotationX = rotationX
                        scaleX = scale
                        scaleY = scale
                        this.alpha = alpha
                        // Scaled by density so the tilt looks alike across screen densities.
                        cameraDistance = 26f * density.density
                    },
                contentAlignment = Alignment.Center,
            ) {
                if (actualIndex != null) {
                    Text(
                        text = values[actualIndex].toTwoDigits(),
                        color = if (isSelected) WhispersTheme.colors.primary else WhispersTheme.colors.whiteAlpha30,
                        textAlign = TextAlign.Center,
                        style = WhispersTheme.typography.title1Regular,
                    )
                }
            }
        }
    }
}

/**
 * Adds a leading zero to single digits, so 7 becomes "07" and 45 stays "45".
 */
private fun Int.toTwoDigits(): String = if (this < 10) "0$this" else this.toString()

// Snaps the wheel to the nearest item and reports the value there if it changed.
private suspend fun LazyListState.settleSelection(
    itemHeightPx: Float,
    centerOffset: Int,
    virtualItemCount: Int,
    visibleItems: Int,
    values: List<Int>,
    cyclic: Boolean,
    onValueSettled: (Int) -> Unit,
    lastSettledValue: MutableIntState,
) {
    // This is the whole-item index under the middle when the drag ends.
    val currentCenteredIndex = currentCenteredIndex(this, itemHeightPx, centerOffset)
    // Clamped so the snap stays within the list. For 30 cells with 7 visible, the first row stays
    // within 0 to 23.
    val targetFirstVisibleIndex = (currentCenteredIndex - centerOffset)
        .coerceIn(0, (virtualItemCount - visibleItems).coerceAtLeast(0))
    // A partial scroll offset also counts as misaligned, so a list resting between items is still
    // snapped.
    if (firstVisibleItemIndex != targetFirstVisibleIndex || firstVisibleItemScrollOffset != 0) {
        animateScrollToItem(targetFirstVisibleIndex)
    }

    // Read again after the animation, since the snap may have moved the middle compared with the
    // first reading.
    val settledValue = valueForCenteredIndex(
        centeredIndex = currentCenteredIndex(
            state = this,
            itemHeightPx = itemHeightPx,
            centerOffset = centerOffset,
        ),
        values = values,
        cyclic = cyclic,
        centerOffset = centerOffset,
    )

    // Null means the middle cell holds no value, and such a cell is never reported. Comparing with
    // lastSettledValue stops a snap back onto the same value from firing again.
    if (settledValue != null && settledValue != lastSettledValue.intValue) {
        lastSettledValue.intValue = settledValue
        onValueSettled(settledValue)
    }
}

/**
 * Maps a middle index to its value and passes on null for cells without a value.
 */
private fun valueForCenteredIndex(
    centeredIndex: Int,
    values: List<Int>,
    cyclic: Boolean,
    centerOffset: Int,
): Int? {
    val index = indexForCentered(
        centeredIndex = centeredIndex,
        valuesSize = values.size,
        cyclic = cyclic,
        centerOffset = centerOffset,
    )
    return index?.let(values::get)
}

/**
 * hour and minute only seed the first creation. After that the saved state is used, and later
 * changes to the arguments are ignored.
 */
@Composable
fun rememberTimeWheelPickerState(
    hour: Int = 0,
    minute: Int = 0,
): TimeWheelPickerState {
    // Saved as a two-element list and restored by position, with hour first and minute second.
    val saver = listSaver<TimeWheelPickerState, Int>(
        save = { listOf(it.hour, it.minute) },
        restore = { restored ->
            TimeWheelPickerState(restored[0], restored[1])
        },
    )
    return rememberSaveable(saver = saver) {
        TimeWheelPickerState(hour, minute)
    }
}
