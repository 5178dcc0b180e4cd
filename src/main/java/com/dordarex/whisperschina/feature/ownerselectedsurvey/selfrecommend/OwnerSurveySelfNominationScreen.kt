/*
 * Renders the owner-survey self-nomination form and connects it to its view model. The entry
 * composable collects the view model's state and shows or finishes the host activity's loading
 * dialog to match the loading flag. It sends OnPageLoaded once and passes one-off UI actions to an
 * action handler. The stateless screen shows an error view or the form depending on viewStatus,
 * and every user input goes back as an event, so state flows only from the view model to the UI.
 * Private helpers turn the stored region codes and tag id into picker indices and format the
 * agreement title.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.selfrecommend

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.core.base.widget.RRImagePreviewDialog
import com.dordarex.whisperschina.datatracking.OwnerSelectedSurveyCountly
import com.dordarex.whisperschina.feature.ownerselectedsurvey.common.buildOwnerSurveyRegionText
import com.dordarex.whisperschina.feature.ownerselectedsurvey.common.OwnerSurveyTagOption
import com.dordarex.whisperschina.feature.ownerselectedsurvey.recommend.rememberOwnerSurveyNavigationBarVisualState
import com.dordarex.whisperschina.feature.ownerselectedsurvey.widget.CategorySelectorBottomSheet
import com.dordarex.whisperschina.feature.ownerselectedsurvey.widget.OwnerSurveyImagePickerSection
import com.dordarex.whisperschina.feature.ownerselectedsurvey.widget.OwnerSurveyLimitedInputField
import com.dordarex.whisperschina.feature.ownerselectedsurvey.widget.OwnerSurveyPopupInputField
import com.dordarex.whisperschina.feature.ownerselectedsurvey.widget.OwnerSurveyRegionBottomSheet
import com.dordarex.whisperschina.feature.ownerselectedsurvey.widget.OwnerSurveyRegionSheetCityOption
import com.dordarex.whisperschina.feature.ownerselectedsurvey.widget.OwnerSurveyRegionSheetProvinceOption
import com.dordarex.whisperschina.feature.ownerselectedsurvey.widget.OwnerSurveySubmitActionBar
import com.dordarex.whisperschina.feature.ownerselectedsurvey.widget.RecommendationBlurNavigationBar
import com.dordarex.whisperschina.uikit.compose.control.RRCheckbox
import com.dordarex.whisperschina.uikit.compose.dialog.RRModalDialog
import com.dordarex.whisperschina.uikit.compose.scaffold.RRBlurTopBarScaffold
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

import dev.chrisbanes.haze.HazeState

import kotlinx.coroutines.flow.collectLatest

import org.koin.compose.viewmodel.koinViewModel

import unnamed.StringResources

/**
 * Stateful entry point that owns the view-model wiring; navigation and image picking come from the
 * caller, so this layer never opens a picker itself.
 */
@Composable
internal fun OwnerSurveySelfNominationScreenEntry(
    navController: NavController,
    viewModel: OwnerSurveySelfNominationViewModel = koinViewModel(),
    onSelectImageClick: () -> Unit = {},
) {
    // The lifecycle-aware collector pauses while the screen is below STARTED; reading .value here
    // makes every state emission recompose the whole entry.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    // A safe cast: if the host is not a BaseActivity, activity is null and both loading-dialog
    // calls below are skipped instead of crashing.
    val activity = LocalActivity.current as? BaseActivity
    // The handler below is created only once, so it gets this State holder rather than a plain
    // string; reading it later yields the latest trimmed title, not the one from the first
    // composition.
    val agreementTitle = rememberUpdatedState(state.agreementHtmlTitle.trim())
    val focusManager = LocalFocusManager.current

    // Keyed on the flag, so the effect runs only when loading flips. A first composition with
    // loading false still calls setLoadingDialogFinish once.
    LaunchedEffect(state.loading) {
        if (state.loading) {
            activity?.showLoadingDialog()
        } else {
            activity?.setLoadingDialogFinish()
        }
    }

    // A Unit key sends the page-load event once for each time the entry enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.onEvent(OwnerSurveySelfNominationEvent.OnPageLoaded)
    }

    LaunchedEffect(Unit) {
        // One collector lives as long as this composition. With collectLatest, a new action
        // cancels handling of the previous one.
        val handler = OwnerSurveySelfNominationActionHandler(navController, viewModel, agreementTitle, onSelectImageClick)
        viewModel.uiActionFlow.collectLatest { action -> handler(action) }
    }

    // The stateless screen gets a preview callback that clears focus first, so no text field keeps
    // focus or the keyboard while the preview dialog opens.
    OwnerSurveySelfNominationScreen(
        state = state,
        onEvent = viewModel::onEvent,
        onSelectImageClick = onSelectImageClick,
        onImagePreviewClick = { index ->
            focusManager.clearFocus()
            viewModel.onEvent(OwnerSurveySelfNominationEvent.OnImagePreviewClicked(index))
        },
    )

    // The preview dialog exists only while the state holds a non-null index; dismissing it sends
    // an event and leaves the view model to change that index.
    state.imagePreviewIndex?.let { initialIndex ->
        LaunchedEffect(initialIndex) {
            OwnerSelectedSurveyCountly.showOwnerSurveyImageViewerView()
        }

        // initialPage is the tapped position in selectedImagePaths, so the same list must back
        // both the picker grid and this dialog.
        RRImagePreviewDialog(
            list = state.selectedImagePaths,
            initialPage = initialIndex,
            onDismiss = {
                viewModel.onEvent(OwnerSurveySelfNominationEvent.OnImagePreviewDismissed)
            },
        )
    }
}

/**
 * Stateless layout: it reads only the given state and reports every interaction through onEvent,
 * which is why the preview below can drive it with fixed data.
 */
@Composable
private fun OwnerSurveySelfNominationScreen(
    state: OwnerSurveySelfNominationState,
    onEvent: (OwnerSurveySelfNominationEvent) -> Unit,
    onSelectImageClick: () -> Unit,
    onImagePreviewClick: (Int) -> Unit,
) {
    // The list state is created here so the navigation bar's visual state and the LazyColumn share
    // it; scrolling the form drives the title alpha and blur.
    val listState = (rememberLazyListState())
    val focusManager = LocalFocusManager.current

    // Status bar height plus 48dp for the bar. With a 24dp status bar this gives 72dp, and the
    // success content adds 24dp more, so the first item starts at 96dp.
    val topPadding = (WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + 48.dp)
    val visualState = rememberOwnerSurveyNavigationBarVisualState(scrollState = listState)

    // System back goes to the same event as the toolbar back arrow, so both paths get the same
    // view-model handling.
    BackHandler {
        onEvent(OwnerSurveySelfNominationEvent.OnBackClicked)
    }

    // The scaffold supplies the HazeState used for blur; it is passed down so the bottom sheets
    // and dialogs blur the same content.
    RRBlurTopBarScaffold(
        topBarContent = {
            RecommendationBlurNavigationBar(
                title = stringResource(StringResources.owner_survey_self_recommend_title),
                alpha = visualState.titleAlpha,
                onBackPress = { onEvent(OwnerSurveySelfNominationEvent.OnBackClicked) },
                onClickHistory = { onEvent(OwnerSurveySelfNominationEvent.OnHistoryClicked) },
            )
        },
        blurEnabled = visualState.blurEnabled,
    ) { hazeState ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // Taps on blank areas of the page clear focus and so leave the active text
                    // field.
                    detectTapGestures(onTap = { focusManager.clearFocus() })
                },
        ) {
            // Any status other than ERROR or SUCCESS draws nothing here; during loading the page
            // relies on the activity dialog started by the entry.
            when (state.viewStatus) {
                ViewLoadStatus.ERROR -> {
                    // A null error becomes an Exception with an empty message, so the error view
                    // always receives a non-null exception.
                    ComposeErrorView(
                        modifier = Modifier
                            .padding(top = topPadding + WhispersTheme.spacings.errorContentPadding)
                            .fillMaxWidth(),
                        exception = Exception(state.error ?: ""),
                        reloadCall = { onEvent(OwnerSurveySelfNominationEvent.OnRetryClicked) },
                    )
                }

                ViewLoadStatus.SUCCESS -> {
                    OwnerSurveySelfNominationSuccessContent(
                        hazeState = hazeState,
                        listState = listState,
                        state = state,
                        topPadding = topPadding + 24.dp,
                        onEvent = onEvent,
                        onSelectImageClick = onSelectImageClick,
                        onImagePreviewClick = onImagePreviewClick,
                    )
                }

                else -> Unit
            }
        }
    }
}

/**
 * Computes the display text for the region, then emits the form and the dialogs. The dialogs are
 * composed only while their state flags are set.
 */
@Composable
private fun OwnerSurveySelfNominationSuccessContent(
    hazeState: HazeState,
    listState: LazyListState,
    state: OwnerSurveySelfNominationState,
    topPadding: Dp,
    onEvent: (OwnerSurveySelfNominationEvent) -> Unit,
    onSelectImageClick: () -> Unit,
    onImagePreviewClick: (Int) -> Unit,
) {
    // Built from the province and city names, not their codes; the codes are used only to position
    // the region picker.
    val regionText = buildOwnerSurveyRegionText(
        province = state.province,
        city = state.city,
    )

    OwnerSurveySelfNominationFormContent(
        listState = listState,
        state = state,
        regionText = regionText,
        topPadding = topPadding,
        onEvent = onEvent,
        onSelectImageClick = onSelectImageClick,
        onImagePreviewClick = onImagePreviewClick,
    )
    OwnerSurveySelfNominationDialogs(
        hazeState = hazeState,
        state = state,
        onEvent = onEvent,
    )
}

@Composable
private fun OwnerSurveySelfNominationFormContent(
    listState: LazyListState,
    state: OwnerSurveySelfNominationState,
    regionText: String,
    topPadding: Dp,
    onEvent: (OwnerSurveySelfNominationEvent) -> Unit,
    onSelectImageClick: () -> Unit,
    onImagePreviewClick: (Int) -> Unit,
) {
    // The horizontal 40dp padding applies to both the list and the submit bar, so they stay
    // aligned.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 40.dp),
    ) {
        // weight(1f) gives the list all height left over after the submit bar, so the bar stays
        // pinned at the bottom while the fields scroll.
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = listState,
        ) {
            // The header item takes the top padding, so the form starts below the translucent top
            // bar but can scroll under it.
            item {
                Column(
                    modifier = Modifier.padding(
                        top = topPadding,
                        bottom = 24.dp,
                    ),
                ) {
                    Text(
                        text = stringResource(StringResources.owner_survey_self_recommend_title),
                        modifier = Modifier.fillMaxWidth(),
                        color = WhispersTheme.colors.white,
                        textAlign = TextAlign.Center,
                        style = WhispersTheme.typography.title1Light,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = stringResource(StringResources.owner_survey_self_recommend_subtitle),
                        color = WhispersTheme.colors.grey,
                        style = WhispersTheme.typography.body1Regular,
                    )
                }
            }
            item {
                Column(modifier = Modifier.padding(vertical = 16.dp)) {
                    // The region field is not typed into; a click only asks the view model to open
                    // the region sheet. regionWarning marks it as an error after validation.
                    OwnerSurveyPopupInputField(
                        title = stringResource(StringResources.owner_survey_self_recommend_region_title),
                        value = regionText,
                        placeholder = stringResource(StringResources.owner_survey_self_recommend_region_placeholder),
                        isError = state.regionWarning,
                        onClick = { onEvent(OwnerSurveySelfNominationEvent.OnRegionFieldClicked) },
                    )
                }
            }
            item {
                Column(modifier = Modifier.padding(vertical = 16.dp)) {
                    // Shows the selected tag's title, or an empty string when no tag is selected.
                    OwnerSurveyPopupInputField(
                        title = stringResource(StringResources.owner_survey_self_recommend_tag_title),
                        value = state.selectedTag?.title.orEmpty(),
                        placeholder = stringResource(StringResources.owner_survey_self_recommend_tag_placeholder),
                        isError = state.tagWarning,
                        onClick = {
                            onEvent(
                                OwnerSurveySelfNominationEvent.OnCategoryDialogVisibilityChanged(
                                    true,
                                ),
                            )
                        },
                    )
                }
            }
            item {
                Column(modifier = Modifier.padding(vertical = 16.dp)) {
                    // maxLength goes to the field, and the callback also cuts input with take(50).
                    // Pasting 60 characters therefore still sends only the first 50 to the view
                    // model.
                    OwnerSurveyLimitedInputField(
                        title = stringResource(StringResources.owner_survey_self_recommend_rights_name),
                        value = state.benefitDescription,
                        placeholder = stringResource(StringResources.owner_survey_self_recommend_rights_name_placeholder),
                        maxLength = 50,
                        isError = state.benefitDescriptionWarning,
                        onValueChange = {
                            onEvent(
                                OwnerSurveySelfNominationEvent.OnBenefitDescriptionChanged(
                                    it.take(50),
                                ),
                            )
                        },
                    )
                }
            }
            item {
                Column(modifier = Modifier.padding(vertical = 16.dp)) {
                    // Same double limit at 500 characters; a 520-character paste reaches the view
                    // model as its first 500.
                    OwnerSurveyLimitedInputField(
                        title = stringResource(StringResources.owner_survey_self_recommend_exclusive_benefits),
                        value = state.exclusiveBenefits,
                        placeholder = stringResource(StringResources.owner_survey_self_recommend_exclusive_benefits_placeholder),
                        maxLength = 500,
                        isError = state.exclusiveBenefitsWarning,
                        onValueChange = {
                            onEvent(
                                OwnerSurveySelfNominationEvent.OnExclusiveBenefitsChanged(
                                    it.take(500),
                                ),
                            )
                        },
                    )
                }
            }
            item {
                Column(modifier = Modifier.padding(vertical = 16.dp)) {
                    // The contact name is limited to 24 characters the same way, through both
                    // maxLength and take(24).
                    OwnerSurveyLimitedInputField(
                        title = stringResource(StringResources.owner_survey_self_recommend_contact_name_required),
                        value = state.contactUserName,
                        placeholder = stringResource(StringResources.owner_survey_self_recommend_contact_name_placeholder),
                        maxLength = 24,
                        isError = state.contactUserNameWarning,
                        onValueChange = {
                            onEvent(
                                OwnerSurveySelfNominationEvent.OnContactUserNameChanged(
                                    it.take(24),
                                ),
                            )
                        },
                    )
                }
            }
            item {
                Column(modifier = Modifier.padding(vertical = 16.dp)) {
                    // No maxLength is passed here. KeyboardType.Number only chooses the keyboard,
                    // so take(11) is the only length limit applied, e.g. 13 typed characters
                    // become the first 11.
                    OwnerSurveyLimitedInputField(
                        title = stringResource(StringResources.owner_survey_self_recommend_contact_phone_required),
                        value = state.contactPhoneNo,
                        placeholder = stringResource(StringResources.owner_survey_self_recommend_contact_phone_placeholder),
                        keyboardType = KeyboardType.Number,
                        isError = state.contactPhoneWarning,
                        onValueChange = {
                            onEvent(
                                OwnerSurveySelfNominationEvent.OnContactPhoneNoChanged(
                                    it.take(11),
                                ),
                            )
                        },
                    )
                    // Adds 20dp of space below the phone field, on top of the column's vertical
                    // padding, before the image section.
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
            item {
                Column(modifier = Modifier.padding(vertical = 16.dp)) {
                    // Adding an image is left to the caller's picker. Tapping a thumbnail goes
                    // through the focus-clearing preview callback, and removal sends the tapped
                    // index.
                    OwnerSurveyImagePickerSection(
                        title = stringResource(StringResources.owner_survey_self_recommend_upload_images),
                        imagePaths = state.selectedImagePaths,
                        onAddClick = onSelectImageClick,
                        onImageClick = onImagePreviewClick,
                        onRemoveClick = {
                            onEvent(OwnerSurveySelfNominationEvent.OnImageRemoved(it))
                        },
                    )
                }
            }
        }
        // The submit bar sits outside the LazyColumn so it never scrolls away. Its enabled and
        // loading looks come straight from state, and the agreement row is passed in as its
        // content.
        OwnerSurveySubmitActionBar(
            title = stringResource(StringResources.owner_survey_self_recommend_submit),
            isEnabled = state.submitButtonEnabled,
            isLoading = state.loading,
            onSubmit = { onEvent(OwnerSurveySelfNominationEvent.OnSubmitClicked) },
        ) {
            // The title is trimmed before formatting, matching the trimmed value the action
            // handler reads.
            OwnerSurveyAgreementSection(
                checked = state.agreementChecked,
                text = resolveAgreementDisplayTitle(state.agreementHtmlTitle.trim()),
                onTextClick = {
                    onEvent(OwnerSurveySelfNominationEvent.OnAgreementLinkClicked)
                },
                onCheckedChange = {
                    onEvent(
                        OwnerSurveySelfNominationEvent.OnAgreementCheckedChanged(
                            it,
                        ),
                    )
                },
            )
        }
    }
}

/**
 * Each dialog is driven by its own state flag. Dismissing one sends a VisibilityChanged(false) or
 * action event and never hides the dialog locally, so the view model must clear the flag.
 */
@Composable
private fun OwnerSurveySelfNominationDialogs(
    hazeState: HazeState,
    state: OwnerSurveySelfNominationState,
    onEvent: (OwnerSurveySelfNominationEvent) -> Unit,
) {
    if (state.showRegionDialog) {
        // The picker's starting rows are worked out from the stored province and city codes each
        // time the sheet is composed.
        val pickerSelection = resolveRegionPickerSelection(state)
        // Maps the view model's region options into the sheet's own option types, keeping both
        // code and name for each province and city.
        OwnerSurveyRegionBottomSheet(
            state = hazeState,
            provinceOptions = state.regionOptions.map { province ->
                OwnerSurveyRegionSheetProvinceOption(
                    code = province.code,
                    name = province.name,
                    cities = province.cities.map { city ->
                        OwnerSurveyRegionSheetCityOption(
                            code = city.code,
                            name = city.name,
                        )
                    },
                )
            },
            initialProvinceIndex = pickerSelection.provinceIndex,
            initialCityIndex = pickerSelection.cityIndex,
            onDismiss = {
                onEvent(OwnerSurveySelfNominationEvent.OnRegionDialogVisibilityChanged(false))
            },
            onConfirm = { provinceIndex, cityIndex ->
                val province = state.regionOptions.getOrNull(provinceIndex)
                if (province == null) return@OwnerSurveyRegionBottomSheet
                val city = province.cities.getOrNull(cityIndex)
                onEvent(
                    OwnerSurveySelfNominationEvent.OnRegionConfirmed(
                        provinceCode = province.code,
                        cityCode = city?.code.orEmpty(),
                        province = province.name,
                        city = city?.name.orEmpty(),
                    ),
                )
            },
        )
    }

    if (state.showCategoryDialog) {
        // The sheet starts on the selected tag or, if it cannot be found, on the first tag.
        CategorySelectorBottomSheet(
            hazeState = hazeState,
            options = state.tags,
            selectedIndex = resolveCategoryPickerIndex(state),
            onDismiss = {
                onEvent(OwnerSurveySelfNominationEvent.OnCategoryDialogVisibilityChanged(false))
            },
            onSelected = { index ->
                state.tags.getOrNull(index)?.let {
                    onEvent(OwnerSurveySelfNominationEvent.OnTagSelected(it.id))
                }
            },
        )
    }

    if (state.showSubmitSuccessDialog) {
        // Inside the if, this effect leaves composition whenever the flag clears, so the view is
        // tracked again each time the dialog reappears.
        LaunchedEffect(Unit) {
            OwnerSelectedSurveyCountly.showOwnerSurveySubmitSuccessView(isSelfNomination = true)
        }
        RRModalDialog(
            state = hazeState,
            onDismiss = {
                onEvent(
                    OwnerSurveySelfNominationEvent.OnSubmitSuccessDialogVisibilityChanged(
                        false,
                    ),
                )
            },
            titleRes = StringResources.owner_survey_self_recommend_submit_success,
            bodyRes = StringResources.owner_survey_self_recommend_submit_success_desc,
            primaryButtonText = StringResources.owner_survey_self_recommend_view_recommend,
            textButtonText = StringResources.owner_survey_self_recommend_back,
            onPrimaryClick = {
                onEvent(
                    OwnerSurveySelfNominationEvent.OnSubmitSuccessDialogVisibilityChanged(
                        false,
                    ),
                )
                onEvent(OwnerSurveySelfNominationEvent.OnViewDetailClicked)
            },
            onTextButtonClick = {
                onEvent(
                    OwnerSurveySelfNominationEvent.OnSubmitSuccessDialogVisibilityChanged(
                        false,
                    ),
                )
                onEvent(OwnerSurveySelfNominationEvent.OnSubmitSuccessBackClicked)
            },
        )
    }

    // The leave-confirmation dialog. Its buttons send continue-editing or exit, while dismissing
    // only closes it.
    if (state.showUnsavedChangesDialog) {
        LaunchedEffect(Unit) {
            OwnerSelectedSurveyCountly.showOwnerSurveyLeaveConfirmPopupView(isSelfNomination = true)
        }
        RRModalDialog(
            state = hazeState,
            onDismiss = {
                onEvent(
                    OwnerSurveySelfNominationEvent.OnUnsavedChangesDialogVisibilityChanged(
                        false,
                    ),
                )
            },
            titleRes = StringResources.owner_survey_self_recommend_unsaved_title,
            bodyRes = StringResources.owner_survey_self_recommend_unsaved_description,
            primaryButtonText = StringResources.owner_survey_self_recommend_unsaved_continue,
            textButtonText = StringResources.owner_survey_self_recommend_unsaved_exit,
            onPrimaryClick = {
                onEvent(OwnerSurveySelfNominationEvent.OnUnsavedChangesContinueEditingClicked)
            },
            onTextButtonClick = {
                onEvent(OwnerSurveySelfNominationEvent.OnUnsavedChangesExitClicked)
            },
        )
    }

    // The saved-draft dialog. Its buttons choose between keeping the draft and starting over;
    // dismissing only closes it.
    if (state.showCachedDraftDialog) {
        LaunchedEffect(Unit) {
            OwnerSelectedSurveyCountly.showOwnerSurveyDraftPopupView(isSelfNomination = true)
        }
        RRModalDialog(
            state = hazeState,
            onDismiss = {
                onEvent(
                    OwnerSurveySelfNominationEvent.OnCachedDraftDialogVisibilityChanged(
                        false,
                    ),
                )
            },
            titleRes = StringResources.owner_survey_self_recommend_cached_title,
            bodyRes = StringResources.owner_survey_self_recommend_cached_description,
            primaryButtonText = StringResources.owner_survey_self_recommend_cached_continue,
            textButtonText = StringResources.owner_survey_self_recommend_cached_restart,
            onPrimaryClick = {
                onEvent(OwnerSurveySelfNominationEvent.OnCachedDraftContinueEditingClicked)
            },
            onTextButtonClick = {
                onEvent(OwnerSurveySelfNominationEvent.OnCachedDraftRestartClicked)
            },
        )
    }
}

/**
 * Checkbox plus an agreement line. The prefix is drawn in 60% white and the title in the primary
 * color, but the whole text, not just the title, opens the agreement.
 */
@Composable
private fun OwnerSurveyAgreementSection(
    checked: Boolean,
    text: String,
    onTextClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
) {
    val agreementPrefix = stringResource(StringResources.owner_survey_self_recommend_agreement_prefix)
    val agreementText = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = WhispersTheme.colors.whiteAlpha60,
            ),
        ) {
            append(agreementPrefix)
        }
        withStyle(
            SpanStyle(
                color = WhispersTheme.colors.primary,
            ),
        ) {
            append(text)
        }
    }

    Row(modifier = Modifier.fillMaxWidth()) {
        // The empty first argument gives the checkbox no label of its own; the Text beside it
        // carries the wording.
        RRCheckbox(
            "",
            checked = checked,
            onCheckedChange = onCheckedChange,
        )
        Text(
            modifier = Modifier
                .weight(1f)
                .clickable(onClick = onTextClick),
            text = agreementText,
            style = WhispersTheme.typography.body1Regular,
        )
    }
}

// Wraps the title in book-title marks unless it already carries them.
private fun resolveAgreementDisplayTitle(agreementTitle: String): String {
    // A blank title returns an empty string, so only the prefix is shown after it.
    if (agreementTitle.isBlank()) {
        return ""
    }
    // For example, a title Terms becomes 《Terms》, while 《Terms》 is returned unchanged.
    return if (agreementTitle.startsWith("《") && agreementTitle.endsWith("》")) {
        agreementTitle
    } else {
        "《$agreementTitle》"
    }
}

/**
 * With tag ids [1, 2, 3] and selectedTagId 3, the index is 2. With no match, indexOfFirst returns
 * -1 and the result falls back to 0.
 */
private fun resolveCategoryPickerIndex(state: OwnerSurveySelfNominationState): Int {
    return state.tags.indexOfFirst { it.id == state.selectedTagId }.takeIf { it >= 0 } ?: 0
}

/**
 * If the province code is not found, both indices fall back to 0. If the province matches but the
 * city does not, the result is (provinceIndex, 0), e.g. (4, 0).
 */
private fun resolveRegionPickerSelection(state: OwnerSurveySelfNominationState): RegionPickerSelection {
    val provinceIndex = state.regionOptions.indexOfFirst { it.code == state.provinceCode }
    if (provinceIndex < 0) {
        return RegionPickerSelection(0, 0)
    }
    val cityIndex = state.regionOptions[provinceIndex].cities.indexOfFirst { it.code == state.cityCode }
        .takeIf { it >= 0 } ?: 0
    return RegionPickerSelection(
        provinceIndex = provinceIndex,
        cityIndex = cityIndex,
    )
}

/**
 * Renders the stateless screen with a fixed SUCCESS state and no-op callbacks. It shows the form
 * with sample values and needs no view model, activity or navigation.
 */
@Preview
@Composable
private fun OwnerSurveySelfNominationScreenPreview() {
    OwnerSurveySelfNominationScreen(
        state = OwnerSurveySelfNominationState(
            viewStatus = ViewLoadStatus.SUCCESS,
            province = "浙江省",
            city = "杭州",
            tags = listOf(
                OwnerSurveyTagOption(id = 1, title = "酒店"),
                OwnerSurveyTagOption(id = 2, title = "餐厅"),
                OwnerSurveyTagOption(id = 3, title = "私人俱乐部"),
            ),
            selectedTagId = 3,
            benefitDescription = "丽枫酒店尊享礼遇",
            exclusiveBenefits = "房型升级、延迟退房、专属礼宾",
            contactUserName = "张三",
            contactPhoneNo = "13800000000",
        ),
        onEvent = {},
        onSelectImageClick = {},
        onImagePreviewClick = {},
    )
}
