/*
 * Shows a fixed-height bottom sheet for choosing one category on a wheel. A local pending index,
 * seeded from selectedIndex, follows the wheel as it moves. onSelected receives that index only
 * when the sheet's right button is pressed, and dismissing calls onDismiss without reporting it.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.feature.ownerselectedsurvey.common.OwnerSurveyTagOption
import com.dordarex.whisperschina.uikit.compose.bottomsheet.BottomSheetContentHeightMode
import com.dordarex.whisperschina.uikit.compose.bottomsheet.RRBottomSheet
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

import dev.chrisbanes.haze.HazeState

import unnamed.StringResources

/**
 * 在当前分类列表中选择一个分类的BottomSheet
 */
@Composable
internal fun CategorySelectorBottomSheet(
    hazeState: HazeState,
    options: List<OwnerSurveyTagOption>,
    selectedIndex: Int,
    onDismiss: () -> Unit,
    onSelected: (Int) -> Unit
) {
    // Falls back to 0 when the list is empty or the incoming index is out of range. For example,
    // selectedIndex 5 with 3 options starts at 0. The value is recomputed when options or
    // selectedIndex change.
    val initialIndex = remember(options, selectedIndex) {
        if (options.isEmpty() || selectedIndex !in options.indices) 0 else selectedIndex
    }
    // Keyed on options and initialIndex, so a new list or a new incoming index resets the pending
    // choice and drops any unconfirmed scroll.
    val localSelectedIndexState = remember(options, initialIndex) {
        mutableIntStateOf(initialIndex)
    }
    // The sheet's content height is fixed at 390dp whatever the number of options.
    val contentHeightMode = BottomSheetContentHeightMode.Fixed(height = 390.dp)
    RRBottomSheet(
        state = hazeState,
        title = StringResources.owner_survey_self_recommend_confirm,
        onDismiss = onDismiss,
        onRightButtonClick = {
            onSelected(localSelectedIndexState.intValue)
        },
        mode = contentHeightMode
    ) { _ ->
        Text(
            text = stringResource(StringResources.owner_survey_self_recommend_tag_selector_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            textAlign = TextAlign.Center,
            color = WhispersTheme.colors.white,
            style = WhispersTheme.typography.title2Regular
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Items are the option titles in list order, so a wheel index is also an index into
        // options.
        WheelViewPicker(
            items = options.map { it.title },
            selectedIndex = localSelectedIndexState.intValue,
            onItemSelected = { selectedIndex ->
                localSelectedIndexState.intValue = selectedIndex
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp)
                .height(200.dp),
            cyclic = false
        )
    }
}
