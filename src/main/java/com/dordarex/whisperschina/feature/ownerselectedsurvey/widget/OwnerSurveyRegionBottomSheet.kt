/*
 * Shows a fixed-height bottom sheet with a province wheel and a city wheel, and reports the chosen
 * pair of indices when the right button is pressed. The incoming indices are first normalized
 * against the option lists. They are then kept in saveable int states, which the wheels update
 * through callbacks. The city wheel always lists the cities of the province currently held in
 * state, and choosing a different province sends the city back to zero.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.bottomsheet.BottomSheetContentHeightMode
import com.dordarex.whisperschina.uikit.compose.bottomsheet.RRBottomSheet
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import dev.chrisbanes.haze.HazeState
import unnamed.StringResources3

@Composable
internal fun OwnerSurveyRegionBottomSheet(
    state: HazeState,
    provinceOptions: List<OwnerSurveyRegionSheetProvinceOption>,
    initialProvinceIndex: Int,
    initialCityIndex: Int,
    onDismiss: () -> Unit,
    onConfirm: (provinceIndex: Int, cityIndex: Int) -> Unit,
) {
    // Clamps rather than rejects, so an index of 7 with three provinces becomes 2, and an empty
    // list gives 0, which getOrNull below turns into null.
    val normalizedProvinceIndex = remember(provinceOptions, initialProvinceIndex) {
        normalizeProvinceIndex(initialProvinceIndex, provinceOptions)
    }
    val selectedProvinceOption = provinceOptions.getOrNull(normalizedProvinceIndex)
    val cityOptions = selectedProvinceOption?.cities.orEmpty()
    // Uses the cities of the initial province, not the live selection, so it only seeds the city
    // state.
    val normalizedCityIndex = remember(initialCityIndex, cityOptions) {
        normalizeCityIndex(initialCityIndex, cityOptions)
    }
    // The keys make a change in options or in the normalized initial index recreate the state,
    // which drops any choice already made in the sheet.
    val provinceIndexState = rememberSaveable(provinceOptions, normalizedProvinceIndex) {
        mutableIntStateOf(normalizedProvinceIndex)
    }
    val cityIndexState = rememberSaveable(provinceOptions, normalizedProvinceIndex, normalizedCityIndex) {
        mutableIntStateOf(normalizedCityIndex)
    }
    // The live province state, not the initial index, decides which cities the second wheel shows.
    val activeProvinceOption = provinceOptions.getOrNull(provinceIndexState.intValue)
    val activeCityOptions = activeProvinceOption?.cities.orEmpty()
    val heightMode = BottomSheetContentHeightMode.Fixed(height = 390.dp)
    // The lambda reads both states when clicked, so confirm reports the current selection instead
    // of values captured at composition.
    val onConfirmClick = remember(provinceIndexState, cityIndexState, onConfirm) {
        { onConfirm(provinceIndexState.intValue, cityIndexState.intValue) }
    }

    RRBottomSheet(
        state = state,
        onDismiss = onDismiss,
        mode = heightMode,
        showHeader = false,
        title = StringResources3.owner_survey_self_recommend_confirm,
        onRightButtonClick = onConfirmClick,
    ) { _ ->
        Text(
            text = stringResource(StringResources3.owner_survey_self_recommend_region_selector_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            color = WhispersTheme.colors.white,
            textAlign = TextAlign.Center,
            style = WhispersTheme.typography.title2Regular,
        )

        Spacer(modifier = Modifier.height(32.dp))

        RegionPickers(
            provinceOptions = provinceOptions,
            selectedProvinceIndex = provinceIndexState.intValue,
            onProvinceSelected = remember(provinceIndexState, cityIndexState) {
                { index: Int ->
                    // Switching province resets the city selection
                    if (index != provinceIndexState.intValue) {
                        provinceIndexState.intValue = index
                        // Reset to 0 because the previous city index may not exist in the new
                        // province's city list.
                        cityIndexState.intValue = 0
                    }
                }
            },
            cityOptions = activeCityOptions,
            selectedCityIndex = cityIndexState.intValue,
            onCitySelected = remember(cityIndexState) {
                { index: Int -> cityIndexState.intValue = index }
            },
        )
    }
}

@Composable
private fun RegionPickers(
    provinceOptions: List<OwnerSurveyRegionSheetProvinceOption>,
    selectedProvinceIndex: Int,
    onProvinceSelected: (Int) -> Unit,
    cityOptions: List<OwnerSurveyRegionSheetCityOption>,
    selectedCityIndex: Int,
    onCitySelected: (Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp)
            .height(200.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        WheelViewPicker(
            items = provinceOptions.map { option -> option.name },
            selectedIndex = selectedProvinceIndex,
            onItemSelected = onProvinceSelected,
            modifier = Modifier.weight(1f),
        )

        // A province with no cities shows no city wheel at all.
        if (cityOptions.isNotEmpty()) {
            // The shown index is clamped without writing back to state; for example, a stored 5
            // with three cities displays index 2.
            WheelViewPicker(
                items = cityOptions.map { option -> option.name },
                selectedIndex = selectedCityIndex.coerceIn(0, cityOptions.lastIndex),
                onItemSelected = onCitySelected,
                modifier = Modifier.weight(1f),
                )
        } else {
            // The weighted spacer keeps the province wheel at half the row width.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

private fun normalizeProvinceIndex(
    initialProvinceIndex: Int,
    provinceOptions: List<OwnerSurveyRegionSheetProvinceOption>,
): Int {
    // Without coerceAtLeast, an empty list gives a range of 0 to -1, and coerceIn throws for a
    // maximum below the minimum.
    return initialProvinceIndex.coerceIn(0, provinceOptions.lastIndex.coerceAtLeast(0))
}

private fun normalizeCityIndex(
    initialCityIndex: Int,
    cityOptions: List<OwnerSurveyRegionSheetCityOption>,
): Int {
    if (cityOptions.isEmpty()) {
        return 0
    }
    // Unlike the province index, an out-of-range city index falls back to 0 instead of being
    // clamped, so 5 with three cities gives 0.
    return initialCityIndex.takeIf { index -> index in cityOptions.indices } ?: 0
}
