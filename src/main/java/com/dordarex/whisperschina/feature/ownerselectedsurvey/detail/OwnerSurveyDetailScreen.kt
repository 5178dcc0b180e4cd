/*
 * Renders the detail page of one owner-submitted survey entry and connects it to
 * OwnerSurveyDetailViewModel. The entry composable collects the view model's state and sends
 * OnPageLoaded once. It forwards one-off UI actions to handleOwnerSurveyDetailAction, mirrors the
 * loading flag into the host activity's loading dialog, and reports tracking events. The private
 * composables below are stateless: they branch on viewStatus and, on success, lay out labelled
 * fields, the self-nomination contact block, image thumbnails and the submit time. User input goes
 * back as OwnerSurveyDetailEvent values, so phone reveal and image preview state are read from the
 * view model's state rather than held in these composables.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.detail

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.ComposeEmptyView
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.core.base.ext.DateFormatUtil
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.widget.RRAsyncImage
import com.dordarex.whisperschina.core.base.widget.RRImagePreviewDialog
import com.dordarex.whisperschina.core.utilities.ext.security
import com.dordarex.whisperschina.datatracking.OwnerSelectedSurveyCountly
import com.dordarex.whisperschina.uikit.compose.divider.RRHorizontalDivider
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import unnamed.DrawableResourceIds
import unnamed.StringResources
import java.util.Locale
import org.koin.androidx.compose.koinViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Owns the view model and all side effects, and passes only plain state and callbacks to
 * OwnerSurveyDetailScreen so the layout can be previewed without a view model.
 */
@Composable
fun OwnerSurveyDetailScreenEntry(
    controller: NavController,
    model: OwnerSurveyDetailViewModel = koinViewModel()
) {
    // Collection is tied to the lifecycle, so state updates are not collected while the screen is
    // below the started state.
    val uiState by model.state.collectAsStateWithLifecycle()
    // The safe cast yields null when the host is not a BaseActivity, and the loading dialog calls
    // below are then skipped without error.
    val activity = LocalActivity.current as? BaseActivity

    // Keyed on the loading flag, so it reruns only when the flag flips; a first composition with
    // loading false still calls setLoadingDialogFinish once.
    LaunchedEffect(uiState.loading) {
        if (uiState.loading) {
            activity?.showLoadingDialog()
        } else {
            activity?.setLoadingDialogFinish()
        }
    }

    // Keyed on Unit, so it runs once per entry into composition. The load event is sent before
    // collection starts, and collectLatest never returns, so this coroutine keeps handling actions
    // until the screen leaves composition; a new action cancels a handler still running for the
    // previous one.
    LaunchedEffect(Unit) {
        model.onEvent(OwnerSurveyDetailEvent.OnPageLoaded)
        model.uiActionFlow.collectLatest { handleOwnerSurveyDetailAction(controller, it) }
    }

    // Keyed on status and category, so the view event fires when loading reaches SUCCESS and again
    // only if the category changes, not on every recomposition.
    LaunchedEffect(uiState.viewStatus, uiState.detail?.category) {
        if (uiState.viewStatus == ViewLoadStatus.SUCCESS) {
            uiState.detail?.let {
                OwnerSelectedSurveyCountly.showOwnerSurveyDetailView(it.isSelfNominate)
            }
        }
    }

    OwnerSurveyDetailScreen(
        state = uiState,
        onEvent = model::onEvent,
        onImagePreview = { imageIndex ->
            model.onEvent(OwnerSurveyDetailEvent.OnImagePreviewClicked(imageIndex))
        },
    )

    // The preview dialog exists only while both detail and imagePreviewIndex are non-null;
    // dismissing sends an event so the view model can clear the index.
    uiState.detail?.let { detail ->
        uiState.imagePreviewIndex?.let { previewIndex ->
            LaunchedEffect(previewIndex) {
                OwnerSelectedSurveyCountly.showOwnerSurveyImageViewerView()
            }

            // The index comes from the thumbnail row's positions in the same imageUrls list, e.g.
            // tapping the second thumbnail opens page 1.
            RRImagePreviewDialog(
                list = detail.imageUrls,
                initialPage = previewIndex,
                onDismiss = { model.onEvent(OwnerSurveyDetailEvent.OnImagePreviewDismissed) }
            )
        }
    }
}

@Composable
private fun OwnerSurveyDetailScreen(
    state: OwnerSurveyDetailUiState,
    onEvent: (OwnerSurveyDetailEvent) -> Unit,
    onImagePreview: (Int) -> Unit
) {
    RRScaffold(
        topBar = { OwnerSurveyDetailTopBar(onEvent = onEvent) },
        content = { OwnerSurveyDetailBody(state = state, onEvent = onEvent, onImagePreview = onImagePreview) }
    )
}

@Composable
private fun OwnerSurveyDetailTopBar(onEvent: (OwnerSurveyDetailEvent) -> Unit) {
    RRNavigationBar(
        title = stringResource(StringResources.owner_survey_detail_title),
        onBack = { onEvent(OwnerSurveyDetailEvent.OnBackClicked) }
    )
}

@Composable
private fun OwnerSurveyDetailBody(
    state: OwnerSurveyDetailUiState,
    onEvent: (OwnerSurveyDetailEvent) -> Unit,
    onImagePreview: (Int) -> Unit
) {
    // IDLE draws nothing under the top bar, so the area stays blank until the first load result
    // arrives.
    when (state.viewStatus) {
        ViewLoadStatus.IDLE -> {
        }

        ViewLoadStatus.ERROR -> {
            // A null error message becomes an empty string wrapped in a new Exception; retry is
            // routed back as an event.
            ComposeErrorView(
                exception = Exception(state.error.orEmpty()),
                modifier = Modifier
                    .padding(top = WhispersTheme.spacings.errorContentPadding)
                    .fillMaxWidth(),
                reloadCall = { onEvent(OwnerSurveyDetailEvent.OnRetryClicked) }
            )
        }

        ViewLoadStatus.EMPTY -> {
            ComposeEmptyView(
                modifier = Modifier
                    .padding(top = WhispersTheme.spacings.errorContentPadding)
                    .fillMaxWidth()
            )
        }

        ViewLoadStatus.SUCCESS -> {
            // SUCCESS with a null detail renders nothing rather than the empty view.
            state.detail?.let {
                OwnerSurveyDetailContent(
                    content = it,
                    phoneVisible = state.isPhoneVisible,
                    onPhoneVisibilityClick = { onEvent(OwnerSurveyDetailEvent.OnPhoneVisibilityClicked) },
                    onImageClick = onImagePreview,
                )
            }
        }
    }
}

@Composable
private fun OwnerSurveyDetailContent(
    content: OwnerSurveyDetailContent,
    phoneVisible: Boolean,
    onPhoneVisibilityClick: () -> Unit,
    onImageClick: (Int) -> Unit,
) {
    // The inner column takes the remaining height via weight and scrolls, so the submit time stays
    // pinned below the scrolling area. Because scroll is applied before padding, the padding
    // scrolls with the content.
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = OWNER_SURVEY_DETAIL_CONTENT_PADDING)
                .padding(vertical = OWNER_SURVEY_DETAIL_CONTENT_SPACING),
            verticalArrangement = Arrangement.spacedBy(OWNER_SURVEY_DETAIL_CONTENT_SPACING),
            horizontalAlignment = Alignment.Start,
        ) {
            // Fields with blank text emit nothing, so spacedBy adds no gap for them and missing
            // values leave no holes.
            OwnerSurveyDetailField(
                title = stringResource(StringResources.owner_survey_detail_city),
                text = content.cityText
            )
            OwnerSurveyDetailField(
                title = stringResource(StringResources.owner_survey_detail_category),
                text = content.tagTitle
            )
            OwnerSurveyDetailField(
                title = stringResource(StringResources.owner_survey_detail_rights_name),
                text = content.benefitName
            )
            OwnerSurveySelfNominationSection(
                content = content,
                phoneVisible = phoneVisible,
                onPhoneVisibilityClick = onPhoneVisibilityClick,
            )
            OwnerSurveyDetailField(
                title = stringResource(StringResources.owner_survey_detail_recommend_reason),
                text = content.reason
            )
            OwnerSurveyExclusiveBenefitsSection(content = content)
            OwnerSurveyImagesSection(
                imageUrls = content.imageUrls,
                onImageClick = onImageClick,
            )
        }
        OwnerSurveySubmitTime(createTime = content.createTime)
    }
}

/**
 * Shown only for self-nominated entries with non-blank benefits text; the isNullOrBlank check also
 * lets the text be passed as a non-null String.
 */
@Composable
private fun OwnerSurveyExclusiveBenefitsSection(content: OwnerSurveyDetailContent) {
    if (!content.isSelfNominate) return
    if (content.exclusiveBenefits.isNullOrBlank()) return

    OwnerSurveyDetailField(
        title = stringResource(StringResources.owner_survey_detail_exclusive_benefits),
        text = content.exclusiveBenefits
    )
}

@Composable
private fun OwnerSurveyImagesSection(
    imageUrls: List<String>,
    onImageClick: (Int) -> Unit,
) {
    // With no images, neither the title nor the thumbnail row is shown.
    if (imageUrls.isEmpty()) return

    OwnerSurveyDetailImageSection(
        title = stringResource(StringResources.owner_survey_detail_images),
        list = imageUrls,
        onImageClick = onImageClick,
    )
}

/**
 * Horizontal inset of the scrolling content; the spacing value is used both as vertical padding
 * and as the gap between sections.
 */
private val OWNER_SURVEY_DETAIL_CONTENT_PADDING = 32.dp
private val OWNER_SURVEY_DETAIL_CONTENT_SPACING = 32.dp

/**
 * Entries that are not self-nominated show no contact block. Each contact value is skipped on its
 * own when null, and a blank name is then dropped by OwnerSurveyDetailField.
 */
@Composable
private fun OwnerSurveySelfNominationSection(
    content: OwnerSurveyDetailContent,
    phoneVisible: Boolean,
    onPhoneVisibilityClick: () -> Unit,
) {
    if (!content.isSelfNominate) return

    content.contactUserName?.let { name ->
        OwnerSurveyDetailField(
            title = stringResource(StringResources.owner_survey_self_recommend_contact_name),
            text = name
        )
    }
    // Unlike the other fields, the phone row has no blank check, so an empty but non-null number
    // still shows its label and toggle.
    content.contactPhoneNo?.let { phone ->
        // The phone number stays masked until the user reveals it.
        OwnerSurveyPhoneField(
            phone = if (phoneVisible) phone else phone.security(),
            phoneVisible = phoneVisible,
            onVisibilityClick = onPhoneVisibilityClick,
        )
    }
}

@Composable
private fun OwnerSurveyPhoneField(
    phone: String,
    phoneVisible: Boolean,
    onVisibilityClick: () -> Unit,
) {
    Column(horizontalAlignment = Alignment.Start) {
        // Drops one trailing "*" from the label string if present; the rest of the text is kept as
        // is.
        Text(
            text = stringResource(StringResources.owner_survey_self_recommend_contact_phone_required).removeSuffix("*"),
            style = WhispersTheme.typography.body1Regular,
            color = WhispersTheme.colors.grey
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = phone,
                style = WhispersTheme.typography.title3Regular,
                color = WhispersTheme.colors.lightGrey,
                modifier = Modifier.weight(1f)
            )
            // The icon reflects the current state: eye_off while the number is revealed, eye_on
            // while it is masked. Tapping it only sends the toggle callback.
            Icon(
                painter = painterResource(
                    if (phoneVisible) DrawableResourceIds.rr_ic_eye_off else DrawableResourceIds.rr_ic_eye_on
                ),
                contentDescription = null,
                tint = WhispersTheme.colors.white,
                modifier = Modifier.clickable(onClick = onVisibilityClick)
            )
        }
    }
}

/**
 * Returning before any layout when text is blank means the caller's arrangement sees no child at
 * all for this field.
 */
@Composable
private fun OwnerSurveyDetailField(
    title: String,
    text: String,
) {
    if (text.isBlank()) return

    Column(horizontalAlignment = Alignment.Start) {
        Text(
            text = title,
            style = WhispersTheme.typography.body1Regular,
            color = WhispersTheme.colors.grey
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = text,
            style = WhispersTheme.typography.title3Regular,
            color = WhispersTheme.colors.lightGrey
        )
    }
}

@Composable
private fun OwnerSurveyDetailImageSection(
    title: String,
    list: List<String>,
    onImageClick: (Int) -> Unit,
) {
    Column(horizontalAlignment = Alignment.Start) {
        Text(
            text = title,
            style = WhispersTheme.typography.body1Regular,
            color = WhispersTheme.colors.grey
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The row does not scroll, so its width grows with the list; three thumbnails need 3 × 93
        // + 2 × 12 = 303 dp.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The reported index is the position in this list, which is the same list the preview
            // dialog pages through.
            list.forEachIndexed { index, imageUrl ->
                RRAsyncImage(
                    imageUrl,
                    Modifier
                        .size(93.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(WhispersTheme.colors.whiteAlpha15)
                        .clickable { onImageClick(index) },
                    null,
                    ContentScale.Crop,
                    93.dp,
                    93.dp,
                    PlaceholderType.TypeCenterMin
                )
            }
        }
    }
}

/**
 * A null timestamp hides both the divider and the time text.
 */
@Composable
private fun OwnerSurveySubmitTime(
    createTime: Long?,
    modifier: Modifier = Modifier,
) {
    if (createTime == null) return

    Column(
        modifier = modifier.padding(bottom = WhispersTheme.spacings.bottomSafetyPadding),
        horizontalAlignment = Alignment.Start
    ) {
        RRHorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = WhispersTheme.colors.whiteAlpha15
        )
        val context = LocalContext.current
        // The timestamp is formatted with Locale.CHINA regardless of device locale, then a space
        // and the submit-time label are appended.
        Text(
            text = "${DateFormatUtil.getDateFromTimestamp(
                context,
                createTime,
                Locale.CHINA
            )} ${stringResource(StringResources.owner_survey_detail_submit_time)}",
            style = WhispersTheme.typography.body1Regular,
            color = WhispersTheme.colors.darkGrey,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 14.dp),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Self-nomination preview with the phone revealed, so the unmasked number shows, and with no
 * images, so the images section is hidden.
 */
@WhispersPreview
@Composable
private fun OwnerSurveyDetailSelfNominationPreview() {
    OwnerSurveyDetailScreen(
        state = OwnerSurveyDetailUiState(
            viewStatus = ViewLoadStatus.SUCCESS,
            detail = OwnerSurveyDetailContent(
                category = "self_nominate",
                cityText = "杭州",
                tagTitle = "酒店",
                benefitName = "West Lake Retreat",
                reason = "我们可以为车主提供专属礼遇与私享空间。",
                contactUserName = "张先生",
                contactPhoneNo = "13911111111",
                exclusiveBenefits = "入住升级、定制接驳和专属欢迎礼遇。",
                imageUrls = emptyList(),
                createTime = 1779845070800L,
            ),
            isPhoneVisible = true,
        ),
        onEvent = {},
        onImagePreview = {},
    )
}

/**
 * Recommendation preview with null contact and benefit fields and two image URLs to show the
 * thumbnail row; isPhoneVisible is left at its default.
 */
@WhispersPreview
@Composable
private fun OwnerSurveyDetailRecommendPreview() {
    OwnerSurveyDetailScreen(
        state = OwnerSurveyDetailUiState(
            viewStatus = ViewLoadStatus.SUCCESS,
            detail = OwnerSurveyDetailContent(
                category = "recommend",
                cityText = "上海",
                tagTitle = "餐厅",
                benefitName = "The Garden House",
                reason = "环境、服务和私密性都很适合车主圈层聚会。",
                contactUserName = null,
                contactPhoneNo = null,
                exclusiveBenefits = null,
                imageUrls = listOf("recommend-1.jpg", "recommend-2.jpg"),
                createTime = 1779845070800L,
            )
        ),
        onEvent = {},
        onImagePreview = {},
    )
}
