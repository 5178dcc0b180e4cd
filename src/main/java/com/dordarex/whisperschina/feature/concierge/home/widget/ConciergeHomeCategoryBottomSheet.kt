/*
 * Shows a bottom sheet of category filter capsules under a centered title, with an "all" option
 * added ahead of the caller's categories. Tapping a capsule passes that option to
 * onSelectCategory, and dismissing the sheet calls onDismissRequest. The sheet keeps no selection
 * state of its own. It only reads selectedTagId to decide which capsule is highlighted, so the
 * caller must update that id after a pick.
 */
package com.dordarex.whisperschina.feature.concierge.home.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.feature.concierge.home.ConciergeHomeCategoryOption
import com.dordarex.whisperschina.uikit.compose.bottomsheet.RRBottomSheet
import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.tag.RRCapsule
import com.dordarex.whisperschina.uikit.compose.tag.RRFilterTagStyle
import com.dordarex.whisperschina.uikit.compose.tag.RRFlexLayout
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

import dev.chrisbanes.haze.HazeState

import unnamed.StringResources

@Composable
fun ConciergeHomeCategoryBottomSheet(
    hazeState: HazeState,
    categories: List<ConciergeHomeCategoryOption>,
    selectedTagId: Long,
    onDismissRequest: () -> Unit,
    onSelectCategory: (ConciergeHomeCategoryOption) -> Unit
) {
    // Because remember has no key, the "all" option is built once while this composable stays in
    // the composition. It is not rebuilt on recomposition.
    val allCategories = remember { ConciergeHomeCategoryOption.allCategory() }
    // The "all" option is always shown first, ahead of the given categories.
    val displayCategories = remember(categories) {
        listOf(allCategories) + categories
    }
    RRBottomSheet(
        state = hazeState,
        onDismiss = onDismissRequest,
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            text = stringResource(StringResources.concierge_home_category_filter_title),
            color = WhispersTheme.colors.white,
            textAlign = TextAlign.Center,
            style = WhispersTheme.typography.title2Regular,
        )
        RRFlexLayout(
            modifier = Modifier.padding(start = 40.dp, top = 32.dp, end = 40.dp, bottom = 32.dp),
            horizonSpace = 16.dp,
            verticalSpace = 16.dp,
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.Center
        ) {
            displayCategories.forEach { category ->
                RRCapsule(
                    modifier = Modifier.onClick(onClick = { onSelectCategory(category) }),
                    text = category.conciergeTag,
                    selected = category.conciergeTagId == selectedTagId,
                    style = RRFilterTagStyle.bottomSheetStyle()
                )
            }
        }
    }
}
