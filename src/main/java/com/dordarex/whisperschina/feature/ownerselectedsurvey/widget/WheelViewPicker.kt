/*
 * Hosts a view-based wheel picker inside Compose, feeding it string items and a selected index and
 * reporting the user's choice back as a position. The factory and the update lambda push the same
 * colours and flags, then call helpers that replace data only when the texts differ and move the
 * selection only when it changes, so recompositions don't reset a wheel the user is turning.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.widget

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView

import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.widget.WheelView

@Composable
internal fun WheelViewPicker(
    items: List<String>,
    selectedIndex: Int,
    onItemSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    cyclic: Boolean = false,
) {
    // The listener is attached once, so it reads through this state to reach the newest callback
    // without rebuilding the view.
    val currentOnItemSelected by rememberUpdatedState(onItemSelected)
    val normalTextColor = WhispersTheme.colors.whiteAlpha30.toArgb()
    val selectedTextColor = WhispersTheme.colors.primary.toArgb()
    // AndroidView runs its factory once per view, so later key changes reach the view only through
    // update.
    val factory = remember(cyclic, normalTextColor, selectedTextColor, items, selectedIndex) {
        { context: Context ->
            WheelView(context).apply {
                // Visible count, spacing, text size and auto-fit are set only at creation;
                // changing them later has no effect on an existing view.
                visibleItems = 7
                setLineSpacing(4f, true)
                setTextSize(24f, true)
                setAutoFitTextSize(true)
                setCyclic(cyclic)
                setCurvedArcDirection(1)
                setShowDivider(false)
                setNormalItemTextColor(normalTextColor)
                setSelectedItemTextColor(selectedTextColor)
                updateData(this, items)
                updateSelection(this, selectedIndex)
                // Only the position is reported; the caller maps it back to its own items.
                setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
                    override fun onItemSelected(view: WheelView, data: Any, position: Int) {
                        currentOnItemSelected(position)
                    }
                })
            }
        }
    }
    // Any key change yields a new lambda, which AndroidView then runs against the existing view.
    val update = remember(cyclic, normalTextColor, selectedTextColor, items, selectedIndex) {
        { view: WheelView ->
            view.setCyclic(cyclic)
            view.setCurvedArcDirection(1)
            view.setShowDivider(false)
            view.setNormalItemTextColor(normalTextColor)
            view.setSelectedItemTextColor(selectedTextColor)
            updateData(view, items)
            updateSelection(view, selectedIndex)
        }
    }
    AndroidView(
        factory = factory,
        modifier = modifier,
        update = update,
    )
}

/**
 * setDataItems receives a mutable copy rather than the caller's list.
 */
private fun updateData(view: WheelView, items: List<String>) {
    if (view.hasSameItems(items)) {
        return
    }
    view.setDataItems(items.toMutableList())
}

/**
 * Returning on empty data avoids coerceIn with the range 0..-1, which throws. Index 9 with five
 * items becomes 4, and -2 becomes 0.
 */
private fun updateSelection(view: WheelView, selectedIndex: Int) {
    if (view.dataItems.isEmpty()) {
        return
    }
    val targetIndex = selectedIndex.coerceIn(0, view.dataItems.lastIndex)
    if (view.getSelectedItemPosition() != targetIndex) {
        view.setSelectedItemPosition(targetIndex)
    }
}

/**
 * Items are compared by their toString value, and a size mismatch returns false before any element
 * is checked.
 */
private fun WheelView.hasSameItems(items: List<String>): Boolean {
    val currentItems = dataItems
    if (currentItems.size != items.size) {
        return false
    }
    return currentItems.indices.all { index ->
        currentItems[index].toString() == items[index]
    }
}
