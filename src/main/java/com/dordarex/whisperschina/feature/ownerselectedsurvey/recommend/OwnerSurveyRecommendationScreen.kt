/*
 * Renders the owner survey recommendation form and connects it to its ViewModel. The entry
 * composable collects state, sends user input back as events, and runs one-off UI actions through
 * a handler. The stateless screen picks the error, empty or form layout from the view status. The
 * form shows region, category, two text fields limited to 50 characters, an image picker and a
 * pinned submit bar, and boolean flags in state decide which dialogs are open. A single
 * LazyListState is shared by the list and the top bar, so the bar's blur and title fade follow how
 * far the form has scrolled.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.recommend

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.ComposeEmptyView
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.core.base.widget.RRImagePreviewDialog
import com.dordarex.whisperschina.datatracking.OwnerSelectedSurveyCountly
import com.dordarex.whisperschina.feature.ownerselectedsurvey.common.buildOwnerSurveyRegionText
import com.dordarex.whisperschina.feature.ownerselectedsurvey.common.OwnerSurveyTagOption
import com.dordarex.whisperschina.feature.ownerselectedsurvey.widget.CategorySelectorBottomSheet
import com.dordarex.whisperschina.feature.ownerselectedsurvey.widget.OwnerSurveyImagePickerSection
import com.dordarex.whisperschina.feature.ownerselectedsurvey.widget.OwnerSurveyLimitedInputField
import com.dordarex.whisperschina.feature.ownerselectedsurvey.widget.OwnerSurveyPopupInputField
import com.dordarex.whisperschina.feature.ownerselectedsurvey.widget.OwnerSurveyRegionBottomSheet
import com.dordarex.whisperschina.feature.ownerselectedsurvey.widget.OwnerSurveyRegionSheetCityOption
import com.dordarex.whisperschina.feature.ownerselectedsurvey.widget.OwnerSurveyRegionSheetProvinceOption
import com.dordarex.whisperschina.feature.ownerselectedsurvey.widget.OwnerSurveySubmitActionBar
import com.dordarex.whisperschina.feature.ownerselectedsurvey.widget.RecommendationBlurNavigationBar
import com.dordarex.whisperschina.uikit.compose.dialog.RRModalDialog
import com.dordarex.whisperschina.uikit.compose.scaffold.RRBlurTopBarScaffold
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

import dev.chrisbanes.haze.HazeState

import kotlinx.coroutines.flow.collectLatest

import org.koin.compose.viewmodel.koinViewModel

import unnamed.StringResources

// 车主选品调研-推荐商家页 Compose 入口与页面装配层。

/**
 * 推荐商家页的 Compose 入口，负责 ViewModel 解析、共享 flow 收集和页面事件桥接。
 *
 * @param navController 当前页面使用的导航控制器。
 * @param viewModel 默认通过 Koin 解析的 ViewModel。
 * @param onSelectImageClick 需要选择图片时的回调。
 */
@Composable
internal fun OwnerSurveyRecommendationScreenEntry(
    navController: NavController,
    viewModel: OwnerSurveyRecommendationViewModel = koinViewModel(),
    onSelectImageClick: () -> Unit = {},
) {
    // State is collected with the lifecycle, so new values are only picked up while the lifecycle
    // is active; each new state recomposes this entry.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    // The cast gives null when the host activity is not a BaseActivity; the safe calls below then
    // skip the loading dialog entirely.
    val activity = LocalActivity.current as? BaseActivity
    val focusManager = LocalFocusManager.current

    // Keyed on the loading flag, this runs on first composition and again only when the flag
    // flips, so each change makes exactly one show or finish call; a first state with loading
    // false still calls setLoadingDialogFinish once.
    LaunchedEffect(state.loading) {
        if (state.loading) {
            activity?.showLoadingDialog()
        } else {
            activity?.setLoadingDialogFinish()
        }
    }

    // The Unit key sends OnPageLoaded once each time this entry enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onEvent(OwnerSurveyRecommendationEvent.OnPageLoaded)
    }

    LaunchedEffect(Unit) {
        // collectLatest cancels the handling of an earlier action when a new one arrives, and
        // actions are only collected while this entry is in composition.
        val handler = OwnerSurveyRecommendationUiActionHandler(navController, onSelectImageClick, viewModel)
        // The handler is built once from the navController, callback and viewModel seen at first
        // composition; because the key is Unit, different values passed later are not used by this
        // collector.
        viewModel.uiActionFlow.collectLatest { action -> handler(action) }
    }

    // Image taps clear focus before the preview event is sent, so no text field stays focused
    // behind the preview dialog.
    OwnerSurveyRecommendationScreen(
        state = state,
        onEvent = viewModel::onEvent,
        onAddImageClicked = onSelectImageClick,
        onPreviewImage = { index ->
            focusManager.clearFocus()
            viewModel.onEvent(OwnerSurveyRecommendationEvent.OnImagePreviewClicked(index))
        },
    )

    // The dialog is shown for as long as state holds an index; its own dismiss only sends
    // OnImagePreviewDismissed, so it closes only once the ViewModel clears the index.
    val previewIndex = state.imagePreviewIndex
    if (previewIndex != null) {
        // Keyed on the index, the tracking call fires when a preview opens and again if the index
        // changes to a different value while it stays open.
        LaunchedEffect(previewIndex) {
            OwnerSelectedSurveyCountly.showOwnerSurveyImageViewerView()
        }

        // The dialog pages through the same selectedImagePaths list the picker shows, starting at
        // the tapped index.
        RRImagePreviewDialog(
            list = state.selectedImagePaths,
            initialPage = previewIndex,
            onDismiss = { viewModel.onEvent(OwnerSurveyRecommendationEvent.OnImagePreviewDismissed) },
        )
    }
}

/**
 * Renders the form branch with two sample tags, the second one selected, a province and filled
 * text fields; none of the callbacks do anything.
 */
@WhispersPreview
@Composable
private fun OwnerSurveyRecommendationScreenPreview() {
    OwnerSurveyRecommendationScreen(
        state =
            OwnerSurveyRecommendationState(
                viewStatus = ViewLoadStatus.SUCCESS,
                tags =
                    listOf(
                        OwnerSurveyTagOption(
                            id = 1,
                            title = "酒店",
                        ),
                        OwnerSurveyTagOption(
                            id = 2,
                            title = "餐厅",
                        ),
                    ),
                selectedTagId = 2,
                province = "上海",
                benefitDescription = "XXX餐厅",
                nominationReason = "XXX餐厅",
            ),
        onEvent = {},
        onAddImageClicked = {},
        onPreviewImage = {},
    )
}

/**
 * Draws only from the passed state and reports every interaction through onEvent or the two image
 * callbacks. The scroll state is created here so that the list and the top bar read the same
 * position.
 */
@Composable
private fun OwnerSurveyRecommendationScreen(
    state: OwnerSurveyRecommendationState,
    onEvent: (OwnerSurveyRecommendationEvent) -> Unit,
    onAddImageClicked: () -> Unit,
    onPreviewImage: (Int) -> Unit,
) {
    val scrollState = rememberLazyListState()
    val focusManager = LocalFocusManager.current
    // The top bar overlays the content, so its height is the status bar inset plus a fixed 48dp.
    // For example, a 24dp status bar gives 72dp, the error and empty views are padded below that,
    // and the form header starts 24dp further down at 96dp.
    val statusBarHeightDp = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val topBarHeight = statusBarHeightDp + 48.dp
    val navigationBarVisualState =
        rememberOwnerSurveyNavigationBarVisualState(
            scrollState = scrollState,
        )

    // System back and the toolbar back arrow send the same event, so the ViewModel alone decides
    // what leaving the page does.
    BackHandler {
        onEvent(OwnerSurveyRecommendationEvent.OnBackClicked)
    }

    // The scaffold supplies the HazeState to its content; that state is passed on to the bottom
    // sheets and modal dialogs.
    RRBlurTopBarScaffold(
        topBarContent = {
            RecommendationBlurNavigationBar(
                title = stringResource(StringResources.owner_survey_recommend_title),
                alpha = navigationBarVisualState.titleAlpha,
                onBackPress = { onEvent(OwnerSurveyRecommendationEvent.OnBackClicked) },
                onClickHistory = { onEvent(OwnerSurveyRecommendationEvent.OnHistoryClicked) },
            )
        },
        blurEnabled = navigationBarVisualState.blurEnabled,
    ) { hazeState ->
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    // 点击空白处时清除输入焦点
                    .pointerInput(Unit) {
                        detectTapGestures(onTap = { focusManager.clearFocus() })
                    },
            contentAlignment = Alignment.TopStart,
        ) {
            // IDLE draws nothing in the content area, while the top bar is still shown.
            when (state.viewStatus) {
                ViewLoadStatus.ERROR -> {
                    // The error text from state is wrapped in an Exception for the shared error
                    // view; a null error becomes an empty message.
                    ComposeErrorView(
                        modifier =
                            Modifier
                                .padding(top = topBarHeight + WhispersTheme.spacings.errorContentPadding)
                                .fillMaxWidth(),
                        exception = Exception(state.error.orEmpty()),
                        reloadCall = { onEvent(OwnerSurveyRecommendationEvent.OnRetryClicked) },
                    )
                }

                ViewLoadStatus.EMPTY ->
                    ComposeEmptyView(
                        modifier =
                            Modifier
                                .padding(top = topBarHeight + WhispersTheme.spacings.errorContentPadding)
                                .fillMaxWidth(),
                    )

                ViewLoadStatus.SUCCESS -> {
                    // The extra 24dp puts the header title below the overlaid bar with a gap,
                    // instead of flush against it.
                    OwnerSurveyRecommendationSuccessContent(
                        hazeState = hazeState,
                        scrollState = scrollState,
                        state = state,
                        topBarHeight = topBarHeight + 24.dp,
                        onEvent = onEvent,
                        onAddImageClicked = onAddImageClicked,
                        onPreviewImage = onPreviewImage,
                    )
                }

                ViewLoadStatus.IDLE -> Unit
            }
        }
    }
}

@Composable
private fun OwnerSurveyRecommendationSuccessContent(
    hazeState: HazeState,
    scrollState: LazyListState,
    state: OwnerSurveyRecommendationState,
    topBarHeight: Dp,
    onEvent: (OwnerSurveyRecommendationEvent) -> Unit,
    onAddImageClicked: () -> Unit,
    onPreviewImage: (Int) -> Unit,
) {
    // Province and city are joined into one display string for the read-only region field.
    val fullRegionText = buildOwnerSurveyRegionText(state.province, state.city)
    val onRegionFieldClicked = {
        onEvent(OwnerSurveyRecommendationEvent.OnRegionFieldClicked)
    }
    val onCategoryFieldClicked = {
        onEvent(OwnerSurveyRecommendationEvent.OnCategoryDialogVisibilityChanged(true))
    }

    // The list gets weight 1f, so it takes whatever height the submit bar leaves. This keeps the
    // bar pinned at the bottom while the fields scroll above it.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(horizontal = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = scrollState,
        ) {
            // The header must stay item 0: once it scrolls away, ownerSurveyTopBarScrollOffsetPx
            // reports the maximum offset, which fully enables the blur and shows the bar title.
            item {
                Column(
                    modifier = Modifier.padding(top = topBarHeight, bottom = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(StringResources.owner_survey_recommend_title),
                        modifier = Modifier.fillMaxWidth(),
                        color = WhispersTheme.colors.white,
                        textAlign = TextAlign.Center,
                        style = WhispersTheme.typography.title1Light,
                    )
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = stringResource(StringResources.owner_survey_recommend_subtitle),
                        color = WhispersTheme.colors.grey,
                        style = WhispersTheme.typography.body1Regular,
                    )
                }
            }
            item {
                Column(
                    modifier = Modifier.padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    OwnerSurveyPopupInputField(
                        title = stringResource(StringResources.owner_survey_self_recommend_region_title),
                        value = fullRegionText,
                        placeholder = stringResource(StringResources.owner_survey_self_recommend_region_placeholder),
                        onClick = onRegionFieldClicked,
                        isError = state.regionWarning,
                    )
                }
            }
            item {
                Column(
                    modifier = Modifier.padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Shows the title of the selected tag, or an empty string when no tag is
                    // selected.
                    OwnerSurveyPopupInputField(
                        title = stringResource(StringResources.owner_survey_self_recommend_tag_title),
                        value = state.selectedTag?.title.orEmpty(),
                        placeholder = stringResource(StringResources.owner_survey_self_recommend_tag_placeholder),
                        onClick = onCategoryFieldClicked,
                        isError = state.tagWarning,
                    )
                }
            }
            item {
                Column(
                    modifier = Modifier.padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Input is cut to 50 characters before it reaches the ViewModel, so state
                    // never holds more even if longer text arrives at once. For example, pasting
                    // 60 characters keeps the first 50. take counts UTF-16 units, so some emoji
                    // use two of the 50.
                    OwnerSurveyLimitedInputField(
                        title = stringResource(StringResources.owner_survey_recommend_benefit_description),
                        value = state.benefitDescription,
                        placeholder = stringResource(StringResources.owner_survey_recommend_benefit_description_placeholder),
                        onValueChange = {
                            onEvent(OwnerSurveyRecommendationEvent.OnBenefitDescriptionChanged(it.take(50)))
                        },
                        maxLength = 50,
                        isError = state.benefitDescriptionWarning,
                    )
                }
            }
            item {
                Column(
                    modifier = Modifier.padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The same 50-character cut applies here, keeping state within the field's
                    // maxLength.
                    OwnerSurveyLimitedInputField(
                        title = stringResource(StringResources.owner_survey_recommend_nomination_reason),
                        value = state.nominationReason,
                        placeholder = stringResource(StringResources.owner_survey_self_recommend_nomination_reason_placeholder),
                        onValueChange = {
                            onEvent(OwnerSurveyRecommendationEvent.OnNominationReasonChanged(it.take(50)))
                        },
                        maxLength = 50,
                        isError = state.nominationReasonWarning,
                    )
                }
            }
            item {
                Column(
                    modifier = Modifier.padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Removal is reported by index into selectedImagePaths. Taps go through
                    // onPreviewImage, which clears focus before the preview event is sent.
                    OwnerSurveyImagePickerSection(
                        title = stringResource(StringResources.owner_survey_self_recommend_upload_images),
                        imagePaths = state.selectedImagePaths,
                        onAddClick = onAddImageClicked,
                        onImageClick = onPreviewImage,
                        onRemoveClick = { index ->
                            onEvent(OwnerSurveyRecommendationEvent.OnImageRemoved(index))
                        },
                    )
                }
            }
        }
        // The submit bar sits outside the LazyColumn so it is always visible. It is enabled from
        // state and shows the same loading flag that drives the activity's loading dialog.
        OwnerSurveySubmitActionBar(
            title = stringResource(StringResources.owner_survey_self_recommend_submit),
            isEnabled = state.submitButtonEnabled,
            isLoading = state.loading,
            onSubmit = { onEvent(OwnerSurveyRecommendationEvent.OnSubmitClicked) },
        )
    }

    // Dialogs are only composed inside the SUCCESS branch, so none can appear while the page shows
    // the error, empty or idle views.
    OwnerSurveyRecommendationDialogs(
        hazeState = hazeState,
        state = state,
        onEvent = onEvent,
    )
}

@Composable
private fun OwnerSurveyRecommendationDialogs(
    hazeState: HazeState,
    state: OwnerSurveyRecommendationState,
    onEvent: (OwnerSurveyRecommendationEvent) -> Unit,
) {
    // While the sheet is open, the region options are mapped into the sheet's own option types on
    // each recomposition. The initial cursor comes from the codes already stored in the form.
    if (state.showRegionDialog) {
        val initialSelection = resolveRegionPickerSelection(state)
        val provinceOptions =
            state.regionOptions.map { province ->
                OwnerSurveyRegionSheetProvinceOption(
                    code = province.code,
                    name = province.name,
                    cities =
                        province.cities.map { city ->
                            OwnerSurveyRegionSheetCityOption(
                                code = city.code,
                                name = city.name,
                            )
                        },
                )
            }
        OwnerSurveyRegionBottomSheet(
            state = hazeState,
            provinceOptions = provinceOptions,
            initialProvinceIndex = initialSelection.provinceIndex,
            initialCityIndex = initialSelection.cityIndex,
            onDismiss = { onEvent(OwnerSurveyRecommendationEvent.OnRegionDialogVisibilityChanged(false)) },
            onConfirm = { provinceIndex, cityIndex ->
                val province = state.regionOptions.getOrNull(provinceIndex)
                if (province != null) {
                    // The sheet returns indices, which are looked up again in state.regionOptions.
                    // An out-of-range province index sends nothing. A city index with no match,
                    // for example on a province with an empty city list, sends the province with
                    // an empty city code and name.
                    val city = province.cities.getOrNull(cityIndex)
                    onEvent(
                        OwnerSurveyRecommendationEvent.OnRegionConfirmed(
                            provinceCode = province.code,
                            cityCode = city?.code.orEmpty(),
                            province = province.name,
                            city = city?.name.orEmpty(),
                        ),
                    )
                }
            },
        )
    }

    // The sheet opens on the currently selected tag, or on the first tag when none matches. A
    // selection is sent as the tag id, and an index outside the list sends nothing.
    if (state.showCategoryDialog) {
        CategorySelectorBottomSheet(
            hazeState = hazeState,
            options = state.tags,
            selectedIndex = resolveCategoryPickerIndex(state),
            onDismiss = { onEvent(OwnerSurveyRecommendationEvent.OnCategoryDialogVisibilityChanged(false)) },
            onSelected = { index ->
                state.tags.getOrNull(index)?.let { tag ->
                    onEvent(OwnerSurveyRecommendationEvent.OnTagSelected(tag.id))
                }
            },
        )
    }

    // This effect sits inside the if, so the tracking call fires each time the flag turns true,
    // not on every recomposition.
    if (state.showSubmitSuccessDialog) {
        LaunchedEffect(Unit) {
            OwnerSelectedSurveyCountly.showOwnerSurveySubmitSuccessView(isSelfNomination = false)
        }
        // Both buttons first send the event that hides the dialog and then send the follow-up
        // event, so the dialog is already closed before any navigation is handled.
        RRModalDialog(
            state = hazeState,
            onDismiss = {
                onEvent(OwnerSurveyRecommendationEvent.OnSubmitSuccessDialogVisibilityChanged(false))
            },
            titleRes = StringResources.owner_survey_self_recommend_submit_success,
            bodyRes = StringResources.owner_survey_recommend_submit_success_desc,
            primaryButtonText = StringResources.owner_survey_recommend_view_recommend,
            textButtonText = StringResources.owner_survey_self_recommend_back,
            onPrimaryClick = {
                onEvent(OwnerSurveyRecommendationEvent.OnSubmitSuccessDialogVisibilityChanged(false))
                onEvent(OwnerSurveyRecommendationEvent.OnViewDetailClicked)
            },
            onTextButtonClick = {
                onEvent(OwnerSurveyRecommendationEvent.OnSubmitSuccessDialogVisibilityChanged(false))
                onEvent(OwnerSurveyRecommendationEvent.OnSubmitSuccessBackClicked)
            },
        )
    }

    // With dismissable set to false the user has to pick a button. Neither button hides the dialog
    // itself, so the ViewModel must reset showUnsavedChangesDialog when it handles these events.
    if (state.showUnsavedChangesDialog) {
        LaunchedEffect(Unit) {
            OwnerSelectedSurveyCountly.showOwnerSurveyLeaveConfirmPopupView(isSelfNomination = false)
        }
        RRModalDialog(
            state = hazeState,
            onDismiss = {
                onEvent(OwnerSurveyRecommendationEvent.OnUnsavedChangesDialogVisibilityChanged(false))
            },
            titleRes = StringResources.owner_survey_self_recommend_unsaved_title,
            bodyRes = StringResources.owner_survey_self_recommend_unsaved_description,
            primaryButtonText = StringResources.owner_survey_self_recommend_unsaved_continue,
            textButtonText = StringResources.owner_survey_self_recommend_unsaved_exit,
            dismissable = false,
            onPrimaryClick = {
                onEvent(OwnerSurveyRecommendationEvent.OnUnsavedChangesContinueEditingClicked)
            },
            onTextButtonClick = {
                onEvent(OwnerSurveyRecommendationEvent.OnUnsavedChangesExitClicked)
            },
        )
    }

    // As with the unsaved-changes dialog, this one cannot be dismissed from outside. Its buttons
    // only send continue or restart, so clearing showCachedDraftDialog is left to the ViewModel.
    if (state.showCachedDraftDialog) {
        LaunchedEffect(Unit) {
            OwnerSelectedSurveyCountly.showOwnerSurveyDraftPopupView(isSelfNomination = false)
        }
        RRModalDialog(
            state = hazeState,
            onDismiss = {
                onEvent(OwnerSurveyRecommendationEvent.OnCachedDraftDialogVisibilityChanged(false))
            },
            titleRes = StringResources.owner_survey_self_recommend_cached_title,
            bodyRes = StringResources.owner_survey_self_recommend_cached_description,
            primaryButtonText = StringResources.owner_survey_self_recommend_cached_continue,
            textButtonText = StringResources.owner_survey_self_recommend_cached_restart,
            dismissable = false,
            onPrimaryClick = {
                onEvent(OwnerSurveyRecommendationEvent.OnCachedDraftContinueEditingClicked)
            },
            onTextButtonClick = {
                onEvent(OwnerSurveyRecommendationEvent.OnCachedDraftRestartClicked)
            },
        )
    }
}

/**
 * 基于推荐页滚动状态计算顶部导航栏视觉阶段。
 */
@Composable
fun rememberOwnerSurveyNavigationBarVisualState(
    scrollState: LazyListState,
    blurStartOffset: Dp = 24.dp,
    titleRevealOffset: Dp = 60.dp,
): OwnerSurveyNavigationBarVisualState {
    // The dp thresholds are converted to pixels so they can be compared with the list's pixel
    // scroll offset. The pixel values are remember keys, so a change in density rebuilds the
    // derived state.
    val blurStartOffsetPx = with(LocalDensity.current) { blurStartOffset.toPx() }
    val titleRevealOffsetPx = with(LocalDensity.current) { titleRevealOffset.toPx() }

    return remember(
        scrollState,
        blurStartOffsetPx,
        titleRevealOffsetPx,
    ) {
        // derivedStateOf reads the list's scroll position, so the result is recomputed as the user
        // scrolls without being rebuilt on every recomposition.
        derivedStateOf {
            val scrollOffset = scrollState.ownerSurveyTopBarScrollOffsetPx()
            // The fade distance is at least 1 pixel, which avoids dividing by zero when the two
            // thresholds are equal or reversed.
            val totalTitleDistance = (titleRevealOffsetPx - blurStartOffsetPx).coerceAtLeast(1f)

            // At density 1 with the defaults, blur starts at 24px and the fade spans 36px. An
            // offset of 10 gives no blur and alpha 0. An offset of 42 gives blur and alpha 0.5 (18
            // / 36). The MAX_VALUE offset for a scrolled-away header gives blur and alpha 1.
            OwnerSurveyNavigationBarVisualState(
                blurEnabled = scrollOffset >= blurStartOffsetPx,
                titleAlpha = ((scrollOffset - blurStartOffsetPx) / totalTitleDistance).coerceIn(0f, 1f),
            )
        }
    }.value
}

/**
 * 把惰性列表位置折叠成一个偏移量；首项滚出后视为最大偏移。
 */
fun LazyListState.ownerSurveyTopBarScrollOffsetPx(): Float {
    // LazyListState only exposes the first visible index and the offset within that item. Any
    // index past 0 is therefore treated as fully scrolled, which drives both blur and alpha to
    // their maximum.
    return if (firstVisibleItemIndex > 0) {
        Float.MAX_VALUE
    } else {
        // While the header is still the first visible item, this is how many pixels of it have
        // scrolled above the top.
        firstVisibleItemScrollOffset.toFloat()
    }
}

private fun resolveCategoryPickerIndex(state: OwnerSurveyRecommendationState): Int {
    // indexOfFirst gives -1 when selectedTagId matches no tag, is null or the list is empty; the
    // sheet then starts at 0. For example, with tag ids 1 and 2, a selectedTagId of 2 gives 1 and
    // a selectedTagId of 3 gives 0.
    return state.tags.indexOfFirst { it.id == state.selectedTagId }
        .takeIf { it >= 0 }
        ?: 0
}

/**
 * 从当前表单里的省市编码还原到 picker 的初始游标，未匹配时回退到 0。
 */
private fun resolveRegionPickerSelection(state: OwnerSurveyRecommendationState): RegionPickerSelection {
    // The province is matched by its stored code, not by name.
    val provinceIndex =
        state.regionOptions.indexOfFirst { province ->
            province.code == state.provinceCode
        }
    // When no province matches, including when regionOptions is empty, the picker starts at (0,
    // 0).
    if (provinceIndex < 0) {
        return RegionPickerSelection(provinceIndex = 0, cityIndex = 0)
    }

    // provinceIndex is a found index at this point, so indexing regionOptions directly stays in
    // range.
    val cityIndex =
        state.regionOptions[provinceIndex].cities.indexOfFirst { city ->
            city.code == state.cityCode
        }

    // A city code that is missing from the chosen province falls back to its first city. For
    // example, a province found at 3 with an unknown city code gives (3, 0).
    return RegionPickerSelection(
        provinceIndex = provinceIndex,
        cityIndex = cityIndex.takeIf { it >= 0 } ?: 0,
    )
}
