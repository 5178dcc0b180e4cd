/*
 * Builds a bottom sheet offering two recommendation choices, each drawn as a tappable section with
 * a centered title and description. ConciergeBenefitCollectionBottomSheet logs a survey popup
 * event, then places the self-recommend section above a divider and the recommend section below it
 * inside RRBottomSheet. The sheet keeps no state of its own, so the caller supplies the HazeState
 * and decides what each tap or dismissal does.
 */
package com.dordarex.whisperschina.feature.concierge.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.datatracking.OwnerSelectedSurveyCountly
import com.dordarex.whisperschina.uikit.compose.bottomsheet.RRBottomSheet
import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

import dev.chrisbanes.haze.HazeState

import com.dordarex.whisperschina.R

/**
 * One choice row; the caller passes already resolved text, and a tap anywhere in the row reaches
 * onClick.
 */
@Composable
internal fun BenefitCollectionSection(
    title: String,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because padding comes after onClick in the chain, the 32dp vertical padding lies inside the
    // region the onClick modifier wraps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .onClick(onClick = onClick)
            .padding(vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Centering comes from fillMaxWidth plus TextAlign.Center, since the column itself aligns
        // children to Start.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            color = WhispersTheme.colors.primary,
            textAlign = TextAlign.Center,
            style = WhispersTheme.typography.btn1Regular,
        )
        // The 8dp top padding sets the gap under the title.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            text = description,
            color = WhispersTheme.colors.lightGrey,
            textAlign = TextAlign.Center,
            style = WhispersTheme.typography.body1ParagraphRegular,
        )
    }
}

/**
 * Previews a single section with the recommend strings and a no-op click.
 */
@WhispersPreview
@Composable
private fun BenefitCollectionSectionPreview() {
    WhispersTheme {
        BenefitCollectionSection(
            title = stringResource(R.string.concierge_home_benefit_collection_sheet_recommend_title),
            description = stringResource(R.string.concierge_home_benefit_collection_sheet_recommend_desc),
            onClick = {},
        )
    }
}

/**
 * Neither choice callback calls onDismiss here, so closing the sheet after a pick is up to the
 * caller.
 */
@Composable
fun ConciergeBenefitCollectionBottomSheet(
    state: HazeState,
    onDismiss: () -> Unit,
    onSelfRecommendClick: () -> Unit,
    onRecommendClick: () -> Unit,
) {
    // Report the survey type popup once when the sheet is first shown
    LaunchedEffect(Unit) {
        // Because the effect is keyed on Unit, recomposition does not rerun it; it runs again only
        // if the sheet leaves and re-enters composition.
        OwnerSelectedSurveyCountly.showOwnerSurveyTypePopUp()
    }
    // state and onDismiss are passed by position, so their order must match RRBottomSheet's
    // parameters.
    RRBottomSheet(
        state,
        onDismiss,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BenefitCollectionSection(
                title = stringResource(R.string.concierge_home_benefit_collection_sheet_self_recommend_title),
                description = stringResource(R.string.concierge_home_benefit_collection_sheet_self_recommend_desc),
                onClick = onSelfRecommendClick,
            )
            // The divider sits only between the two sections, not above or below them.
            HorizontalDivider(color = WhispersTheme.colors.darkGrey)
            BenefitCollectionSection(
                title = stringResource(R.string.concierge_home_benefit_collection_sheet_recommend_title),
                description = stringResource(R.string.concierge_home_benefit_collection_sheet_recommend_desc),
                onClick = onRecommendClick,
            )
        }
    }
}

/**
 * Previews the sheet with a fresh HazeState and no-op callbacks.
 */
@WhispersPreview
@Composable
private fun ConciergeBenefitCollectionBottomSheetPreview() {
    WhispersTheme {
        ConciergeBenefitCollectionBottomSheet(
            state = HazeState(),
            onDismiss = {},
            onSelfRecommendClick = {},
            onRecommendClick = {},
        )
    }
}
