/*
 * Shows a list of bespoke brochures in Compose inside a fragment, and records tracking events for
 * the list view, item taps and the leave-app dialog. The fragment builds a Koin view model from
 * the "brochureType" argument and hosts BrochureScreen. BrochureScreen starts loading once,
 * mirrors the model's loading flow into the activity's dialog, and draws empty, error or list
 * content from viewStatus. Each row is a BrochureItemView that loads its background image through
 * a request builder passed in by the caller. A tap goes from the row to the screen, which records
 * a detail event, and then to the fragment, which offers to open the item's htmlUrl.
 */
package com.dordarex.whisperschina.feature.homepage.fragment.bespoke

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.feature.homepage.bean.BespokeBrochureBean
import com.dordarex.whisperschina.feature.homepage.countly.BespokeZoneCountLy
import com.dordarex.whisperschina.feature.homepage.extensions.showOpenOtherAppDialog
import com.dordarex.whisperschina.feature.homepage.viewModel.bespoke.BespokeBrochureViewModel
import com.dordarex.whisperschina.route_annotation.Route
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.ComposeEmptyView
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.feature.homepage.extensions.createPlaceholderPicture
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.theme.rr_black_20
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Regular
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import unnamed.StringResourceIds2

@Route(viewPage = "/bespoke/brochureList")
class BespokeBrochureFragment : BaseSecondComposeFragment() {

    /**
     * Lazily resolved through Koin, with the "brochureType" string argument as its parameter; that
     * argument is null when the fragment has no arguments or no such key.
     */
    val viewModel: BespokeBrochureViewModel by viewModel {
        parametersOf(arguments?.getString("brochureType"))
    }

    /**
     * Gives the base fragment its page-view tracking object, tagged with the brochure type and the
     * list view name; reading viewModel here creates the view model if it does not exist yet.
     */
    override fun countlyView(): CountlyView {
        return BespokeZoneCountLy.showBrochureView(
            type = viewModel.brochureType,
            viewName = "bespoke:brochureList"
        )
    }

    /**
     * Builds the UI in code as a ComposeView, so no layout file is inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Only items whose htmlUrl is non-null and non-empty react to a tap here; for any
            // other item the tap is recorded by the screen and then ignored.
            BrochureScreen(
                model = viewModel,
                onItemClick = { brochureItem: BespokeBrochureBean ->
                    if (true == brochureItem.htmlUrl?.isNotEmpty()) {
                        // Records the leave-app popup as its own tracked view before the dialog is
                        // shown.
                        BespokeZoneCountLy.showBrochureView(
                            type = viewModel.brochureType,
                            viewName = "bespoke:leaveAppPopup"
                        ).record()
                        // Both callbacks report the brochure type and the headline, and send an
                        // empty string when the headline is null.
                        this@BespokeBrochureFragment.showOpenOtherAppDialog(
                            externalUrl = brochureItem.htmlUrl,
                            confirmCallback = {
                                BespokeZoneCountLy.clickConfirmLeaveApp(
                                    viewModel.brochureType,
                                    brochureItem.headLine ?: ""
                                )
                            },
                            cancelCallBack = {
                                BespokeZoneCountLy.cancelLeaveApp(
                                    viewModel.brochureType,
                                    brochureItem.headLine ?: ""
                                )
                            }
                        )
                    }
                },
                onBackClick = {
                    findNavController().popBackStack()
                }
            )
        }
    }
}

/**
 * 定制年鉴列表
 */

@Composable
internal fun BrochureScreen(
    model: BespokeBrochureViewModel,
    onItemClick: (item: BespokeBrochureBean) -> Unit = {},
    onBackClick: () -> Unit
) {
    // Collected with the lifecycle, so updates stop while the host is below the started state.
    val viewStatus by model.viewStatus.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    val baseModule: BaseModuleInterface = koinInject()
    val activity = LocalActivity.current
    val context = LocalContext.current
    // The commission type uses 0.7493976 as the width-to-height ratio. For example, a row 300dp
    // wide is about 400dp tall, while every other type gives square rows.
    val placeholderAspectRatio = if (model.isCommissionType()) 0.7493976f else 1f
    // 创建要显示的Bitmap
    val placeholderBitmap = remember(placeholderAspectRatio) {
        // Keyed on the ratio, so the placeholder bitmap is built once and rebuilt only if the
        // type-dependent ratio changes.
        createPlaceholderPicture(
            context, 64.dp, placeholderAspectRatio,
        )
    }

    // Keyed on Unit, so this runs once when the screen enters composition; the child collectors
    // are cancelled when it leaves.
    LaunchedEffect(Unit) {
        // The first load passes false, and the error view's retry passes true.
        model.queryBrochureList(false)

        launch {
            // Does nothing when the host activity is not a BaseActivity.
            model.loading.collect { isShow ->
                if (isShow) {
                    (activity as? BaseActivity)?.showLoadingDialog()
                } else {
                    (activity as? BaseActivity)?.setLoadingDialogFinish()
                }
            }
        }

        // 处理UI事件
        launch {
            // Only error toasts are handled; every other action is dropped.
            model.uiActionFlow.collect { action ->
                when (action) {
                    is GlobalUiAction.ShowErrorToast -> {
                        showToast(null, action.message)
                    }

                    else -> Unit
                }
            }
        }
    }

    // The title switches between the commission and year-book strings using the same type check as
    // the ratio.
    RRScaffold(
        topBar = {
            RRNavigationBar(
                title = stringResource(
                    if (model.isCommissionType())
                        StringResourceIds2.bespoke_commission_title else StringResourceIds2.bespoke_year_book_title
                ),
                onBack = onBackClick
            )
        },
        content = {
            when (viewStatus) {
                // The empty and error views share a 212dp top offset.
                ViewLoadStatus.EMPTY -> {
                    val errorPadding = 212.dp
                    ComposeEmptyView(
                        modifier = Modifier
                            .padding(top = errorPadding)
                            .fillMaxWidth(),
                        title = StringResourceIds2.bespoke_year_book_empty_title,
                        description = StringResourceIds2.bespoke_year_book_empty_description,
                        showButton = false,
                    )
                }

                ViewLoadStatus.ERROR -> {
                    val errorPadding = 212.dp
                    // Falls back to a new, message-less Exception when the model holds none.
                    ComposeErrorView(
                        modifier = Modifier
                            .padding(top = errorPadding)
                            .fillMaxWidth(),
                        exception = model.exception ?: Exception(),
                    ) {
                        // Retry reloads with true, unlike the initial load.
                        model.queryBrochureList(true)
                    }
                }

                ViewLoadStatus.SUCCESS -> {
                    // The 32dp side padding and 40dp spacing hold between rows; the top and bottom
                    // padding surround the whole list.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize(),
                        state = listState,
                        contentPadding = PaddingValues(
                            start = 32.dp, top = 24.dp, end = 32.dp, bottom = 34.dp
                        ),
                        verticalArrangement = Arrangement.spacedBy(40.dp),
                    ) {

                        // Rows are keyed by brochure id, so scroll position and row state follow
                        // items when the list changes.
                        items(
                            model.brochureList,
                            key = { bean -> bean.bespokeBrochureId ?: "" }
                        ) { bean ->
                            BrochureItemView(
                                bean = bean,
                                imageRequest = { url, ctx ->
                                    //请求网络图片
                                    baseModule.createCoilUrlAuthHeaderRequest(url, ctx)
                                },
                                onItemClick = { item ->
                                    BespokeZoneCountLy.clickBrochureDetailEvent(
                                        "bespoke:brochureList",
                                        model.brochureType,
                                        item.headLine
                                    )
                                    onItemClick(item)
                                },
                                bitmap = placeholderBitmap,
                                aspectRatio = placeholderAspectRatio
                            )
                        }
                    }
                }

                else -> Unit
            }
        }
    )
}

/**
 * Draws one brochure row: a cropped background image at the given ratio, a dark overlay, and an
 * optional headline below. The whole column is one click target that passes the bean back.
 */
@Composable
internal fun BrochureItemView(
    bean: BespokeBrochureBean,
    imageRequest: (String, Context) -> ImageRequest,
    onItemClick: (item: BespokeBrochureBean) -> Unit = {},
    bitmap: ImageBitmap,
    aspectRatio: Float,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onItemClick(bean)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(aspectRatio)
        ) {
            // A null background image becomes an empty URL string.
            val request = imageRequest(bean.backgroundImage ?: "", context)
            // Shows the same placeholder bitmap while loading and on failure, so the row keeps its
            // size either way.
            AsyncImage(
                model = request,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(aspectRatio),
                placeholder = BitmapPainter(bitmap),
                // 使用有效的Bitmap作为错误状态显示
                error = BitmapPainter(bitmap),
                contentScale = ContentScale.Crop
            )

            // Drawn after the image, so the translucent black layer sits on top of it.
            Box(
                modifier = Modifier
                    .background(rr_black_20)
                    .fillMaxSize()
            )
        }
        // The headline is shown only when non-null and non-empty, and is cut to two lines with an
        // ellipsis.
        if (!bean.headLine.isNullOrEmpty()) {
            Text(
                text = bean.headLine,
                modifier = Modifier.padding(top = 16.dp),
                color = rr_white,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Title2_Regular
            )
        }
    }
}

/**
 * Design-time preview with four fixed beans, a plain crossfading request without the injected
 * module, and the commission ratio; the placeholder here is rebuilt on each composition.
 */
@Preview(showBackground = true)
@Composable
fun BrochureListPreview() {
    val list = listOf(
        BespokeBrochureBean(1, "", "2024年定制年鉴", "", ""),
        BespokeBrochureBean(2, "", "2023年定制年鉴", "", ""),
        BespokeBrochureBean(3, "", "2022年定制年鉴", "", ""),
        BespokeBrochureBean(4, "", "2021年定制年鉴", "", "")
    )
    RRScaffold(
        topBar = {
            RRNavigationBar(
                title = stringResource(StringResourceIds2.bespoke_year_book_title),
                onBack = {}
            )
        },
        content = {
            LazyColumn(
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 34.dp)
                    .fillMaxSize(),
            ) {

                items(
                    list,
                    key = { bean -> bean.bespokeBrochureId ?: "" }
                ) { bean ->
                    BrochureItemView(
                        bean = bean,
                        imageRequest = { url, ctx ->
                            //请求网络图片
                            val request = ImageRequest.Builder(ctx)
                                .data(url)
                                .crossfade(true)
                                .build()
                            request
                        },
                        onItemClick = {},
                        bitmap = createPlaceholderPicture(LocalContext.current, 64.dp),
                        aspectRatio = 0.7493976f
                    )
                }
            }
        }
    )
}
