/*
 * Shows a user's lucky draw entries as a paged Compose list. MyLuckyDrawScreen collects the view
 * model's uiState and, by viewLoadStatus, draws an error view, an empty view or a LazyColumn of
 * MyDrawListItem rows ending in a load-more footer. A single LaunchedEffect calls viewResume, then
 * runs three collectors side by side: one toasts retry failures from uiActionFlow, one calls
 * loadMore when the list nears its end, and one mirrors uiState.isLoading onto the host activity's
 * loading dialog. MyDrawTag draws the icon-and-label chip that rows use for their status, and the
 * last two functions build sample rows and chips from fixed data.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.myluckydraw

import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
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
import com.dordarex.whisperschina.core.base.glide.GlidePlaceholderDrawable
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.pagingsource.ComposePagingLoadMoreView
import com.dordarex.whisperschina.core.base.pagingsource.PagingViewModel
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.feature.luckydraw.main.util.UserDrawDisplayStatus
import com.dordarex.whisperschina.feature.luckydraw.main.util.getStatusDisplayStatus
import com.dordarex.whisperschina.service.wcontentcs.model.GiftType
import com.dordarex.whisperschina.service.wcontentcs.model.QueryUserDrawItemBean
import com.dordarex.whisperschina.service.wcontentcs.model.UserLuckyDrawStatus
import com.dordarex.whisperschina.uikit.compose.modifier.corner
import com.dordarex.whisperschina.uikit.compose.modifier.toPx
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.Body2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_black
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Regular
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import unnamed.DrawableResources8
import unnamed.StringResourceIds3

/**
 * One row: a 120x160 dp cover image beside a text column. The chip at the bottom depends on
 * giftType: LUCKY_DRAW maps userDrawStatus to a chip, CD_GIFT always shows a confirm chip, and any
 * other type shows none.
 */
@Composable
private fun MyDrawListItem(
    bean: QueryUserDrawItemBean?,
    imageRequest: (url: String?, context: Context) -> ImageRequest,
    onClick: () -> Unit = { },
) {
    // A null bean emits no UI at all, so that list slot takes up no space.
    bean ?: return
    val context = LocalContext.current
    // The bitmap width is 120 dp in pixels and its height is width*4/3, which gives the 3:4 shape
    // of the 120x160 dp image. At 3x density this is 360 px wide and 360*4/3 = 480 px tall.
    val imgSize = 120.dp.toPx().toInt()
    // The same bitmap serves both as the loading placeholder and as the error image.
    val placeholder =
        GlidePlaceholderDrawable(
            context,
            context.resources,
            DrawableResources8.base_ic_placeholder_logo,
            PlaceholderType.TypeCenterMax
        ).toBitmap(imgSize, imgSize * 4 / 3).asImageBitmap()
    // A 200 dp height minus 20 dp of vertical padding on each side leaves 160 dp, the image
    // height. Because padding comes before clickable, only the inner content area responds to
    // taps, not the padded margin.
    Row(Modifier
        .fillMaxWidth()
        .height(200.dp)
        .padding(horizontal = 24.dp)
        .padding(vertical = 20.dp)
        .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        AsyncImage(
            model = imageRequest.invoke(bean.backgroundImage, context),
            "",
            Modifier.size(120.dp, 160.dp),
            placeholder = BitmapPainter(placeholder),
            error = BitmapPainter(placeholder),
            contentScale = ContentScale.Crop,
        )
        // fillMaxHeight stretches the column to the full 160 dp, so the weighted Spacer below
        // pushes the chip down level with the image's bottom edge.
        Column(
            Modifier
                .padding(start = 12.dp)
                .fillMaxHeight(),
            Arrangement.Top,
            Alignment.Start,
        ) {
            // Null text fields are drawn as empty strings, not skipped, so the layout spacing
            // stays the same.
            Text(bean.headLine ?: "",
                color = rr_white,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Title2_Regular)
            Text(
                bean.luckyDrawTag ?: "",
                color = rr_grey,
                style = Body1_Regular,
                modifier = Modifier.padding(top = 8.dp)
            )
            // Only LUCKY_DRAW entries show a date line.
            if (bean.giftType == GiftType.LUCKY_DRAW) {
                Text(
                    bean.luckyDrawDate ?: "",
                    color = rr_grey,
                    style = Body1_Regular,
                )
            }
            Spacer(Modifier.weight(1f))
            if (bean.giftType == GiftType.LUCKY_DRAW) {
                // The safe calls mean a null userDrawStatus, or a status with no display mapping,
                // leaves the row without a chip.
                bean.userDrawStatus?.getStatusDisplayStatus()?.let { MyDrawTag(it) }
            }
            // This chip does not depend on userDrawStatus; every CD_GIFT row gets the same icon,
            // text and light grey background.
            if (bean.giftType == GiftType.CD_GIFT) {
                MyDrawTag(
                    DrawableResources8.ic_user_draw_status_list_win,
                    StringResourceIds3.cd_gift_status_confirm,
                    rr_lightGrey
                )
            }

        }
    }

}

/**
 * Unpacks the display status into its icon, text and background color and passes them to the
 * resource-based overload.
 */
@Composable
fun MyDrawTag(status: UserDrawDisplayStatus) {
    MyDrawTag(status.listLeftIcon, status.displayStatus, status.displayBgColor)
}

/**
 * Start padding is 4 dp and end padding is 8 dp, so the icon sits close to the left edge and the
 * text has more room on the right.
 */
@Composable
fun MyDrawTag(@DrawableRes icon: Int, @StringRes text: Int, bgColor: Color) {
    Row(
        modifier = Modifier
            .corner(4.dp)
            .background(bgColor)
            .padding(start = 4.dp, end = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painter = painterResource(id = icon), contentDescription = "")
        Text(
            text = stringResource(text), modifier = Modifier.padding(start = 2.dp),
            color = rr_black,
            style = Body2_Regular
        )
    }
}

@Composable
fun MyLuckyDrawScreen(
    model: MyLuckyDrawViewModel,
    onItemClick: (item: QueryUserDrawItemBean) -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. This
    // state drives the branch below, while the effect further down collects uiState again on its
    // own.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    val baseModuleInterface = koinInject<BaseModuleInterface>()
    val context = LocalContext.current
    val activity = LocalActivity.current
    // True once the last visible index is within three of the end. Example: 20 items (19 rows plus
    // the footer), first visible at 12 with 5 visible gives 17 >= 17. The "> 1" check keeps a list
    // that holds only the footer from counting as at the bottom. derivedStateOf recomputes this
    // only when the boolean result changes.
    val isReachedBottom = remember {
        derivedStateOf {
            listState.layoutInfo.totalItemsCount > 1 &&
                    (listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size >=
                            listState.layoutInfo.totalItemsCount - 3)
        }
    }


    // Keyed on Unit, so it runs once when the screen enters composition and its child coroutines
    // are cancelled when it leaves. viewResume is called before any collector starts.
    LaunchedEffect(Unit) {
        model.viewResume()

        launch {
            model.uiActionFlow.collect {
                when (it) {
                    is PagingViewModel.PagingUiAction.RetryFail -> context.showToast(it.message)
                    is PagingViewModel.PagingUiAction.LoadMoreRetryFail -> context.showToast(it.message)
                }
            }
        }
        //滚动接近列表末尾时预加载下一页数据
        launch {
            // snapshotFlow emits only when the value differs from the last one, so loadMore fires
            // when the flag turns true, not on every scroll frame while the list stays near the
            // end.
            snapshotFlow { isReachedBottom.value }.collect {
                if (it) {
                    model.loadMore()
                }
            }
        }


        launch {
            model.uiState.collect {
                // If the host is not a BaseActivity, the cast gives null and no loading dialog is
                // shown or closed.
                val activity = activity as? BaseActivity
                if (it.isLoading) activity?.showLoadingDialog() else activity?.setLoadingDialogFinish()
            }

        }
    }
    // Any status not handled below falls to the empty else branch and draws nothing.
    when (uiState.viewLoadStatus) {
        ViewLoadStatus.ERROR -> {
            ComposeErrorView(
                modifier = Modifier
                    .padding(top = 212.dp)
                    .fillMaxWidth(),
                exception = uiState.exception ?: Exception()
            ) { model.retry() }
        }

        ViewLoadStatus.EMPTY -> {
            ComposeEmptyView(
                modifier = Modifier
                    .padding(top = 212.dp)
                    .fillMaxWidth(),
                description = StringResourceIds3.lucky_draw_user_draw_empty_description,
                showButton = false
            )
        }

        ViewLoadStatus.SUCCESS -> {
            LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                // Row data comes from model.dataList, not from uiState. uiState only picks the
                // branch and the footer status.
                val dataList = model.dataList
                // Compose requires distinct keys across the list. An item with a null orderId
                // falls back to its index.
                items(
                    dataList.size,
                    key = { index: Int ->
                        dataList[index].orderId ?: index
                    }
                ) {
                    val value = dataList[it]
                    MyDrawListItem(
                        value,
                        imageRequest = { url, context ->
                            baseModuleInterface.createCoilUrlAuthHeaderRequest(
                                url ?: "",
                                context,
                            )
                        }) {
                        // The click hands back the same bean that was drawn at this index.
                        onItemClick(value)
                    }
                }
                // The footer is always the last list item, and it is included in totalItemsCount
                // that isReachedBottom checks.
                item {
                    ComposePagingLoadMoreView(
                        status = uiState.loadMoreStatus,
                        onClick = { model.loadMoreRetry() }
                    )
                }
            }

        }

        else -> {


        }

    }
}


@Composable
fun MyRegisteredListItemPreview() {
    // Both sample entries share the WIN status. The second is a CD_GIFT, so it shows the fixed
    // confirm chip instead of the status chip.
    val uiState = UserLuckyDrawStatus.WIN
    val item = QueryUserDrawItemBean(
        "",
        "headLine",
        null,
        "luckyDrawTag",
        "2024.08.25 - 2024.09.1",
        uiState,
        null,
        GiftType.LUCKY_DRAW
    )
    val item2 = QueryUserDrawItemBean(
        "",
        "headLine",
        null,
        "luckyDrawTag",
        "2024.08.25 - 2024.09.1",
        uiState,
        null,
        GiftType.CD_GIFT
    )
    Column {
        // The samples use a plain ImageRequest without the auth headers the screen adds.
        MyDrawListItem(item, { url, context ->
            ImageRequest.Builder(context).data(url).build()
        }, {})
        MyDrawListItem(item2, { url, context ->
            ImageRequest.Builder(context).data(url).build()
        }, {})
    }


}

/**
 * Stacks the WIN, NO_WIN and CANCEL chips with 20 dp spacing, left-aligned.
 */
@Composable
fun MyRegisteredTagPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        MyDrawTag(UserDrawDisplayStatus.WIN)
        MyDrawTag(UserDrawDisplayStatus.NO_WIN)
        MyDrawTag(UserDrawDisplayStatus.CANCEL)
    }
}
