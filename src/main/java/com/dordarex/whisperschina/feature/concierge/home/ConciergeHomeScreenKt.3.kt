package com.dordarex.whisperschina.feature.concierge.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.dordarex.whisperschina.feature.concierge.home.widget.ConciergeHomeCategoryBottomSheet
import com.dordarex.whisperschina.feature.concierge.home.widget.ConciergeHomeRegionPickerBottomSheet
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import kotlinx.coroutines.flow.collectLatest
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ConciergeHomeScreenEntry(
    navController: NavController,
    startIndex: Int = 0,
    startPage: Int = 0,
    onVisibilityChanged: (Boolean) -> Unit = {},
    onChatClick: () -> Unit = {}
) {
    val viewModel = koinViewModel<ConciergeHomeViewModel>()
    val context = LocalContext.current
    val uiState = viewModel.state.collectAsStateWithLifecycle().value
    val lifecycleOwner = LocalLifecycleOwner.current
    // True when any banner belongs to the benefit category
    val hasBanner by rememberUpdatedState(uiState.header.bannerItems.any { it.category == ConciergeHomeBannerCategory.BENEFIT })
    val gridScrollSnapshot = viewModel.gridScrollSnapshot
    val hazeState = rememberHazeState()
    val rootHazeState = rememberHazeState()

    // OnPageLoaded is sent each time this entry enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.onEvent(ConciergeHomeEvent.OnPageLoaded)
    }

    // hasBanner is read through rememberUpdatedState, so the observer sees the latest value
    // without being re-registered. The keys are only the owner and the view model. ON_RESUME fires
    // on the first resume as well as on every return to this screen.
    DisposableEffect(lifecycleOwner, viewModel) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                if (hasBanner) {
                    viewModel.onEvent(ConciergeHomeEvent.OnConsumeCollectedCounter)
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops an old lifecycle owner from holding it after a
        // key change or after leaving composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Collection starts once and lasts as long as the composition. With collectLatest, a new
    // action cancels a previous handler that is still suspended.
    LaunchedEffect(Unit) {
        viewModel.uiActionFlow.collectLatest { action ->
            handleConciergeUiAction(
                controller = navController,
                onChatClick = onChatClick,
                context = context,
                action = action
            )
        }
    }

    // The root Box is the blur source for rootHazeState, so the sheets below blur the whole
    // screen. The content blurs against its own hazeState.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .hazeSource(rootHazeState),
        contentAlignment = Alignment.TopStart
    ) {
        ConciergeHomeScreen(
            uiState = uiState,
            hazeState = hazeState,
            gridScrollSnapshot = gridScrollSnapshot,
            startIndex = startIndex,
            startPage = startPage,
            onEvent = viewModel::onEvent,
            onVisibilityChanged = onVisibilityChanged
        )
        // Sheets come after the screen in the Box, so they draw on top of it. Each flag is checked
        // on its own, so more than one sheet can show at once.
        if (uiState.showBenefitCollectionSheet) {
            ConciergeBenefitCollectionBottomSheet(
                hazeState = rootHazeState,
                onDismiss = {
                    viewModel.onEvent(ConciergeHomeEvent.OnBenefitCollectionDismissed)
                },
                onContinue = {
                    viewModel.onEvent(ConciergeHomeEvent.OnBenefitCollectionContinue)
                },
                onBrowse = {
                    viewModel.onEvent(ConciergeHomeEvent.OnBenefitCollectionBrowse)
                }
            )
        }
        if (uiState.filter.categorySheetVisible) {
            ConciergeHomeCategoryBottomSheet(
                hazeState = rootHazeState,
                categories = uiState.filter.categories,
                selectedConciergeTagId = uiState.filter.selectedConciergeTagId,
                onClose = {
                    viewModel.onEvent(ConciergeHomeEvent.OnCategorySheetDismissed)
                },
                onSelect = { option ->
                    viewModel.onEvent(
                        ConciergeHomeEvent.OnCategorySelected(
                            tagId = option.id,
                            name = option.name
                        )
                    )
                }
            )
        }
        if (uiState.filter.regionSheetVisible) {
            ConciergeHomeRegionPickerBottomSheet(
                hazeState = rootHazeState,
                regions = uiState.filter.regions,
                selectedRegionType = uiState.filter.selectedRegionType,
                selectedRegionCityName = uiState.filter.selectedRegionCityName,
                onClose = {
                    viewModel.onEvent(ConciergeHomeEvent.OnRegionSheetDismissed)
                },
                onSelect = { option ->
                    viewModel.onEvent(
                        ConciergeHomeEvent.OnRegionSelected(
                            type = option.type,
                            city = option
                        )
                    )
                }
            )
        }
    }
}
