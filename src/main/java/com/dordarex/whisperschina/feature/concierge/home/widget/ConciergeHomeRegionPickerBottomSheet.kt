/*
 * Shows a bottom sheet where the user picks a region from a three-column grid of city capsules,
 * with the current choice highlighted. The caller owns all state: it supplies the options and the
 * selected region type and city name, and it learns of taps through onOptionClick and of closing
 * through onDismiss. The sheet never changes the selection itself. A private preview renders it
 * with sample data.
 */
package com.dordarex.whisperschina.feature.concierge.home.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.feature.concierge.home.ConciergeHomeRegionOption
import com.dordarex.whisperschina.uikit.compose.bottomsheet.RRBottomSheet
import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.tag.RRCapsule
import com.dordarex.whisperschina.uikit.compose.tag.RRFilterTagStyle
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

import dev.chrisbanes.haze.HazeState

import com.dordarex.whisperschina.R

/**
 * The sheet keeps no state of its own, so a tap only reports the option; the highlight moves only
 * after the caller passes new selected values back in.
 */
@Composable
fun ConciergeHomeRegionPickerBottomSheet(
    hazeState: HazeState,
    list: List<ConciergeHomeRegionOption>,
    selectedRegionType: Int,
    selectedRegionCityName: String,
    onDismiss: () -> Unit,
    onOptionClick: (ConciergeHomeRegionOption) -> Unit,
) {
    // Dismissal goes straight to onDismiss, and the HazeState from the caller is handed to the
    // sheet unchanged.
    RRBottomSheet(
        state = hazeState,
        onDismiss = onDismiss,
    ) {
        Text(
            text = stringResource(R.string.concierge_home_region_filter_title),
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(top = 10.dp),
            color = WhispersTheme.colors.white,
            textAlign = TextAlign.Center,
            style = WhispersTheme.typography.title2Regular,
        )
        // With Fixed(3), each column's width is the space left after 32dp side padding, minus two
        // 16dp gaps, divided by three; a fourth option wraps to a second row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.Companion.padding(start = 32.dp, top = 32.dp, end = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // An empty list shows only the title, and duplicate options with the same type and
            // city would all be highlighted.
            items(list) { option ->
                // An option is selected only when both its region type and city match
                val isSelected = option.regionType == selectedRegionType &&
                    option.cityName == selectedRegionCityName
                // fillMaxWidth stretches each capsule across its grid cell so the whole cell takes
                // taps; tapping the option that is already selected still calls onOptionClick.
                RRCapsule(
                    text = option.cityName,
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .onClick { onOptionClick(option) },
                    selected = isSelected,
                    style = RRFilterTagStyle.bottomSheetStyle(),
                )
            }
        }
    }
}

@WhispersPreview
@Composable
private fun ConciergeHomeRegionPickerBottomSheetPreview() {
    WhispersTheme {
        // In this sample only Berlin matches both type 1 and its name, so Seoul, also type 1,
        // stays unselected.
        ConciergeHomeRegionPickerBottomSheet(
            hazeState = remember { HazeState() },
            list = listOf(
                ConciergeHomeRegionOption(
                    regionType = 0,
                    cityName = "Miami",
                ),
                ConciergeHomeRegionOption(
                    regionType = 1,
                    cityName = "Seoul",
                ),
                ConciergeHomeRegionOption(
                    regionType = 1,
                    cityName = "Berlin",
                ),
                ConciergeHomeRegionOption(
                    regionType = 0,
                    cityName = "SaoPaulo",
                ),
            ),
            selectedRegionType = 1,
            selectedRegionCityName = "Berlin",
            onDismiss = {},
            onOptionClick = {},
        )
    }
}
