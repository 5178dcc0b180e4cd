/*
 * Composables for the benefit city filter screen: three section headers and the search field's
 * placeholder, each taking its label from string resources. The headers are LazyItemScope
 * extensions, so they can only be called from inside a lazy list item, and they pass their text
 * and a top value to TitleText. The placeholder draws plain Text styled from WhispersTheme.
 */
package com.dordarex.whisperschina.feature.freebenefit.city_filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

import unnamed.StringResIds

/**
 * Unlike the other headers, this one adds 20.dp top padding.
 */
@Composable
fun LazyItemScope.allCitiesHeader() {
    TitleText(
        text = stringResource(StringResIds.free_benefit_city_filter_all_cities),
        top = 20.dp,
    )
}

/**
 * Passes 0.dp for top, the same as the current-selection header.
 */
@Composable
fun LazyItemScope.popularCitiesHeader() {
    TitleText(
        text = stringResource(StringResIds.free_benefit_city_filter_popular_cities),
        top = 0.dp,
    )
}

@Composable
fun LazyItemScope.currentSelectionHeader() {
    TitleText(
        text = stringResource(StringResIds.free_benefit_city_filter_current_selection),
        top = 0.dp,
    )
}

/**
 * Has no LazyItemScope receiver, so unlike the headers it can be called outside a lazy list, and
 * it uses Text directly rather than TitleText.
 */
@Composable
fun searchPlaceholderText() {
    Text(
        text = stringResource(StringResIds.free_benefit_city_filter_search_placeholder),
        color = WhispersTheme.colors.whiteAlpha60,
        style = WhispersTheme.typography.body1Regular,
    )
}
