package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitSku
import com.dordarex.whisperschina.uikit.compose.bottomsheet.BottomSheetContentHeightMode
import com.dordarex.whisperschina.uikit.compose.bottomsheet.RRBottomSheet
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.widget.WheelView
import dev.chrisbanes.haze.HazeState

/**
 * Shows a fixed-height sheet with a wheel of SKU labels. Scrolling the wheel only changes a local
 * index. The chosen code goes to onSkuSelected only when the sheet's right button is clicked. At
 * that moment the handler reads the index and skus, so an out-of-range index or a SKU with a null
 * or blank code submits nothing.
 */
@Composable
fun SkuPickerBottomSheet(
    hazeState: HazeState,
    title: String,
    skus: List<FreeBenefitSku>,
    selectedSkuCode: String,
    onDismiss: () -> Unit,
    onSkuSelected: (String) -> Unit
) {
    // Labels line up one-to-one with skus, so a wheel position indexes straight back into skus. A
    // SKU with a blank or null name shows its code instead, or an empty string when both are
    // missing.
    val items = skus.map { sku ->
        val label = sku.skuName.orEmpty()
        if (label.isBlank()) sku.skuCode.orEmpty() else label
    }
    // Keyed on skus and selectedSkuCode, so a new list or a new preselection recomputes the start.
    // selectedIndex is keyed on this result, so the wheel's local state resets with it. For
    // example, codes [A, B, C] with "B" give 1, while "Z" or an empty list give 0.
    val initialIndex = remember(skus, selectedSkuCode) {
        if (skus.isEmpty()) {
            0
        } else {
            val matchedIndex = skus.indexOfFirst { it.skuCode == selectedSkuCode }
            if (matchedIndex >= 0) matchedIndex else 0
        }
    }
    // 维护当前滚轮选中的索引
    val selectedIndex = remember(skus, initialIndex) { mutableIntStateOf(initialIndex) }
    RRBottomSheet(
        state = hazeState,
        onDismiss = onDismiss,
        title = R.string.free_benefit_booking_submit_date_picker_confirm,
        showHeader = false,
        mode = BottomSheetContentHeightMode.Fixed(390.dp),
        onRightButtonClick = {
            // 确认时提交选中的 SKU 编码（为空则不提交）
            skus.getOrNull(selectedIndex.intValue)?.skuCode
                ?.takeIf { code -> code.isNotBlank() }
                ?.let { code -> onSkuSelected(code) }
        },
        content = { _ ->
            Text(
                text = stringResource(R.string.free_benefit_booking_submit_sku_picker_title, title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                color = WhispersTheme.colors.white,
                textAlign = TextAlign.Center,
                style = WhispersTheme.typography.title2Regular
            )
            Spacer(modifier = Modifier.height(32.dp))
            SkuWheelPicker(
                items = items,
                selectedIndex = selectedIndex.intValue,
                onSelected = { index -> selectedIndex.intValue = index },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp)
                    .height(200.dp)
            )
        }
    )
}

/**
 * Wraps the view-based WheelView. factory configures it once, and update pushes new colors, items
 * and the hoisted index on each recomposition. The view's selection callback feeds positions back
 * through onSelected.
 */
@Composable
private fun SkuWheelPicker(
    items: List<String>,
    selectedIndex: Int,
    onSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The listener is attached only once in factory. Reading through this state lets it call the
    // newest onSelected lambda, not the one captured when the view was created.
    val latestOnSelected by rememberUpdatedState(onSelected)
    // 未选中 whiteAlpha30，选中 primary
    val normalColor = WhispersTheme.colors.whiteAlpha30.toArgb()
    val selectedColor = WhispersTheme.colors.primary.toArgb()
    AndroidView(
        factory = { context ->
            WheelView(context).apply {
                visibleItems = 7
                setLineSpacing(4f, true)
                setTextSize(24f, true)
                setAutoFitTextSize(true)
                setCyclic(false)
                setCurvedArcDirection(1)
                setShowDivider(false)
                setNormalItemTextColor(normalColor)
                setSelectedItemTextColor(selectedColor)
                setDataItems(items.toMutableList())
                setSelectedItemPosition(selectedIndex.coerceAtLeast(0))
                setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
                    override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                        latestOnSelected(position)
                    }
                })
            }
        },
        update = { wheelView ->
            wheelView.setNormalItemTextColor(normalColor)
            wheelView.setSelectedItemTextColor(selectedColor)
            wheelView.setDataItems(items.toMutableList())
            if (items.isNotEmpty()) {
                // Clamped because selectedIndex may exceed a shorter list; for example, index 5
                // with 3 items becomes 2. The call is skipped for an empty list, where lastIndex
                // is -1 and coerceIn would throw on the empty range.
                wheelView.setSelectedItemPosition(selectedIndex.coerceIn(0, items.lastIndex))
            }
        },
        modifier = modifier
    )
}
