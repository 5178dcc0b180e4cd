/*
 * Shows the user's registered activities as a paged list driven by a PagingViewModel. The screen
 * reads the view model's uiState to pick an empty view, an error view or the list, and one
 * LaunchedEffect runs three coroutines beside it: one shows toasts for failed retries, one asks
 * for the next page when the list nears its end, and one shows or hides the host activity's
 * loading dialog. Each row is drawn by MyRegisteredListItem, which loads its cover through an
 * auth-header image request from the injected BaseModuleInterface and ends with a MyRegisteredTag
 * status chip.
 */
package com.dordarex.whisperschina.feature.event

import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.ComposeEmptyView
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.base.glide.GlidePlaceholderDrawable
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.pagingsource.ComposePagingLoadMoreView
import com.dordarex.whisperschina.core.base.pagingsource.PagingViewModel
import com.dordarex.whisperschina.service.wcontentcs.model.MyRegisteredActivitiesItemModel
import com.dordarex.whisperschina.service.wcontentcs.model.RegisterStatus
import com.dordarex.whisperschina.uikit.compose.modifier.corner
import com.dordarex.whisperschina.uikit.compose.modifier.toPx
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.Body2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_black
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Regular
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import unnamed.DrawableResources
import unnamed.StringResourceIds

/**
 * Hosts the list and wires its paging, retry and loading-dialog side effects to the view model;
 * onItemClick gets the tapped row's model.
 */
@Composable
fun MyRegisteredActivitiesScreen(
    viewModel: MyRegisteredActivitiesViewModel,
    onItemClick: (MyRegisteredActivitiesItemModel) -> Unit
){
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val lazyListState = rememberLazyListState()
    val baseModuleInterface = koinInject<BaseModuleInterface>()

    val context = LocalContext.current
    val activity = LocalActivity.current

    // True once the visible items reach within three of the end of the list
    val reachedBottom = remember { derivedStateOf { lazyListState.layoutInfo.totalItemsCount > 1 && lazyListState.firstVisibleItemIndex + lazyListState.layoutInfo.visibleItemsInfo.size >= lazyListState.layoutInfo.totalItemsCount - 3  } }

    // Keyed on Unit, so this block and its child coroutines start once when the screen enters
    // composition and are cancelled together when it leaves.
    LaunchedEffect(Unit) {
        viewModel.viewResume()
        launch {
            viewModel.uiActionFlow.collect {
                when (it) {
                    is PagingViewModel.PagingUiAction.RetryFail -> {
                        context.showToast(it.message)
                    }

                    is PagingViewModel.PagingUiAction.LoadMoreRetryFail -> {
                        context.showToast(it.message)
                    }
                }
            }
        }

        launch {
            // snapshotFlow only emits when the value changes, so loadMore fires once per
            // false-to-true flip and not on every scroll frame. With 20 items (19 rows plus the
            // footer), first visible index 12 and 5 visible, 12 + 5 = 17 >= 20 - 3 gives true. The
            // count > 1 guard keeps a lone footer, or the count of 0 when the list isn't shown,
            // from firing.
            snapshotFlow { reachedBottom.value }.collect{ if (it) {viewModel.loadMore()}}
        }

        launch {
            // Collected again, apart from collectAsStateWithLifecycle, because the dialog is a
            // side effect on the activity, not composed UI. If the host is not a BaseActivity, the
            // safe cast skips the dialog entirely.
            viewModel.uiState.collect {
                val isLoading = it.isLoading
                (activity as? BaseActivity)?.run {
                    if (isLoading) {
                        showLoadingDialog()
                    } else setLoadingDialogFinish()
                }
            }
        }
    }



    // Statuses not matched below render nothing here; loading progress is shown only through the
    // activity dialog.
    when(uiState.viewLoadStatus){
        ViewLoadStatus.EMPTY -> {
            ComposeEmptyView(
                modifier = Modifier
                    .padding(top = 212.dp)
                    .fillMaxWidth(),
                description = StringResourceIds.event_my_register_empty_description,
                showButton = false
            )
        }
        ViewLoadStatus.ERROR -> {
            // Falls back to a bare Exception so the error view always receives a non-null value.
            val e = uiState.exception ?: Exception()
            ComposeErrorView(
                modifier = Modifier.padding(top = 212.dp).fillMaxWidth(),
                exception = e
            ) {
                // 加载失败重试逻辑,重新触发一次load
                viewModel.retry()
            }
        }
        ViewLoadStatus.SUCCESS -> {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState
            ) {
                // Lazy keys must be unique, so two rows must never share the same
                // registrationId/contentId pair. A null registrationId is interpolated as the text
                // "null".
                items(
                    items = viewModel.dataList,
                    key = { "${it.registrationId}_${it.contentId}" }
                ) {
                        // A null cover URL is turned into an empty string before the auth-header
                        // request is built.
                        MyRegisteredListItem(it, { url, context ->
                            baseModuleInterface.createCoilUrlAuthHeaderRequest(url ?: "", context)
                        }){
                            onItemClick(it)
                        }
                }
                // The footer is always the last item, so it is part of totalItemsCount in the
                // bottom check.
                item {
                    ComposePagingLoadMoreView(
                        status = uiState.loadMoreStatus,
                        onClick = {
                            // 上拉重试
                            viewModel.loadMoreRetry()
                        }
                    )
                }
            }


        }

        else -> {}
    }
}

/**
 * Draws one row: a 120x160 dp cover on the left, with the title, tag and city, date and an
 * optional status chip stacked on the right.
 */
@Composable
private fun MyRegisteredListItem(
    model: MyRegisteredActivitiesItemModel?,
    imageRequest: (String?, Context) -> ImageRequest,
    onClick: () -> Unit = { }
){
    // A null model renders nothing rather than an empty row.
    if (model == null)
        return
    val context = LocalContext.current
    val px = 120.dp.toPx()
    val glidePlaceholderDrawable =  GlidePlaceholderDrawable(
        context,
        context.resources,
        DrawableResources.base_ic_placeholder_logo,
        PlaceholderType.TypeCenterMax
    )

    // The placeholder uses the cover's 3:4 ratio, with integer math on the height: a width of
    // 262.5 px becomes 262, and 262 * 4 / 3 = 349 px tall.
    val placeholderBitmap =
        glidePlaceholderDrawable.toBitmap(width = px.toInt(), height = px.toInt() * 4 / 3).asImageBitmap()


    // The 200 dp height minus 20 dp of padding top and bottom leaves 160 dp, the cover's height.
    // Because clickable comes after both paddings, taps in the padding band are not handled.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .padding(horizontal = 24.dp)
            .padding(vertical = 20.dp)
            .clickable {
                onClick.invoke()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        AsyncImage(
            model = imageRequest.invoke(model.backgroundImage, context),
            contentDescription = "",
            modifier = Modifier
                .size(120.dp, 160.dp),
            placeholder = BitmapPainter(placeholderBitmap),
            error = BitmapPainter(placeholderBitmap),
            contentScale = ContentScale.Crop
        )
        // fillMaxHeight gives the column the row's full inner height, so the weighted Spacer below
        // can push the status chip to the bottom edge.
        Column(
            modifier = Modifier.Companion
                .padding(start = 12.dp)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = model.headLine ?: "",
                color = rr_white,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Title2_Regular
            )
            Text(
                text = model.displayTagAndCity ?: "",
                modifier = Modifier.padding(top = 8.dp),
                color = rr_grey,
                style = Body1_Regular
            )
            Text(
                modifier = Modifier,
                text = model.activityDate ?: "",
                color = rr_grey,
                style = Body1_Regular
            )
            Spacer(modifier = Modifier.weight(1f))

            // With a null registrationStatus, or a null display status from it, no chip is shown.
            val state = model.registrationStatus?.getStatusDisplayStatus()
            state?.run { MyRegisteredTag(this) }

        }
    }
}


@Preview
@Composable
fun MyRegisteredListItemPreview(){


    val model = MyRegisteredActivitiesItemModel(
       registrationId = null,
        contentId = 123,
        registrationStatus = RegisterStatus.SUBMIT,
        headLine = "示例汽车 BESPOKE 体验暨新车型中国区私密品鉴",
       activityTagId = 0,
        activityTag = "",
        city = "南京",
        activityDate = "2024.1.2-2024.1.3",
        backgroundImage = ""
    )

    // The preview builds a plain Coil request with no auth header, so it needs no injected
    // BaseModuleInterface.
    MyRegisteredListItem(model = model, imageRequest = { url, context ->
        ImageRequest.Builder(context).data(url).build()
    }, onClick = {})


}


/**
 * Draws a status chip whose background colour, leading icon and label resource all come from the
 * given RegisterDisplayStatus. The text is always drawn in black over that background.
 */
@Composable
fun MyRegisteredTag(model: RegisterDisplayStatus){

    Row(
        modifier = Modifier
            .corner(4.dp)
            .background(model.displayBgColor)
            .padding(start = 4.dp, end = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = model.leftIcon),
            contentDescription = ""
        )
        Text(
            modifier = Modifier.padding(start = 2.dp),
            text = stringResource( model.displayStatus),
            color = rr_black,
            style = Body2_Regular
        )
    }
}

@Preview
@Composable
fun MyRegisteredTagPreview(){
    // Stacks the SUBMIT, REGISTERED and CANCEL chips 20 dp apart so their colours and icons can be
    // compared.
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        MyRegisteredTag(model = RegisterDisplayStatus.SUBMIT)

        MyRegisteredTag(model = RegisterDisplayStatus.REGISTERED)

        MyRegisteredTag(model = RegisterDisplayStatus.CANCEL)
    }
}
