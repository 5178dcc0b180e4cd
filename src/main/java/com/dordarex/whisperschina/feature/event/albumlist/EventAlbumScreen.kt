/*
 * Shows event albums grouped by category tags. It collects the view model's UI state and draws one
 * of three things: an error view with retry, an empty placeholder, or a scrollable row of tag
 * capsules kept in step with a horizontal pager. Each page of the pager hosts an
 * EventAlbumListScreen for one tag id. A separate action flow is collected to show toasts and to
 * open or close the hosting activity's loading dialog. The first fetch runs once with false, and
 * retry from the error view passes true. The highlighted tab is derived from the pager's current
 * page, so tapping a tag only scrolls the pager and the highlight follows.
 */
package com.dordarex.whisperschina.feature.event.albumlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityTagBean
import com.dordarex.whisperschina.uikit.compose.modifier.mask
import com.dordarex.whisperschina.uikit.compose.tag.RRCapsule
import com.dordarex.whisperschina.uikit.compose.theme.rr_black_80
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_primary
import com.dordarex.whisperschina.uikit.compose.theme.rr_purple
import com.dordarex.whisperschina.uikit.compose.theme.rr_transparency
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import unnamed.DrawableResources
import unnamed.StringResources

/**
 * onItemClick is not called here; it is handed unchanged to every page's album list as its album
 * click callback.
 */
@Composable
fun EventAlbumScreen(onItemClick: (String) -> Unit, model: EventAlbumViewModel = koinViewModel()) {
    val context = LocalContext.current
    // Collection is tied to the lifecycle, so state stops updating while the screen is below the
    // started state.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()

    // pageCount is a lambda that reads the current state, so the pager picks up the tag list once
    // it arrives; while the list is empty the count is zero.
    val pagerState = rememberPagerState(pageCount = { uiState.value.typeList.size })
    // Wrapping currentPage in derivedStateOf lets the tab row read a single index, and remember
    // keeps the same derived object across recompositions.
    val selectedTabIndex = remember {
        derivedStateOf {
            pagerState.currentPage
        }
    }

    // Keyed on Unit, so the collector starts once when the screen enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(key1 = Unit, block = {
        model.uiActionFlow.collect { action ->
            when(action) {
                is EventAlbumUiAction.EventAlbumToastAction -> {
                    showToast(null, action.msg)
                }
                is EventAlbumUiAction.EventAlbumLoadingAction -> {
                    (context as? BaseActivity)?.apply {
                        if (action.showLoading) {
                            showLoadingDialog()
                        } else {
                            setLoadingDialogFinish()
                        }
                    }
                }

            }
        }
    })

    // Also keyed on Unit, so the initial load happens once per composition and not on every
    // recomposition.
    LaunchedEffect(key1 = Unit, block = {
        model.fetchActivityType(false)
    })

    // Any status other than ERROR, EMPTY and SUCCESS matches the else branch at the end, which
    // renders nothing.
    when(uiState.value.viewLoadStatus) {
        ViewLoadStatus.ERROR -> {
            ComposeErrorView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 120.dp),
                exception = uiState.value.exception!!,
                reloadCall = {
                    model.fetchActivityType(true)
                }
            )
        }
        ViewLoadStatus.EMPTY -> {
            AlbumListEmpty()
        }
        ViewLoadStatus.SUCCESS -> {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                    // The row has no indicator and no divider, so the only selection cue is the
                    // selected flag passed to each capsule. The mask fades 25dp at the edges,
                    // which matches the edgePadding.
                    SecondaryScrollableTabRow(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .padding(bottom = 10.dp)
                            // alpha below 1 renders offscreen so the mask's blend mode takes effect
                            .graphicsLayer {
                                alpha = 0.99f
                            }
                            .mask(
                                width = 25.dp,
                                maskColor = rr_transparency,
                                blendMode = BlendMode.DstIn,
                            ),
                        selectedTabIndex = selectedTabIndex.value,
                        edgePadding = 25.dp,
                        containerColor = rr_transparency,
                        contentColor = rr_grey,
                        indicator = {},
                        divider = {},
                        tabs = {
                            uiState.value.typeList.forEachIndexed { index, item ->
                                AlbumTag(
                                    bean = item,
                                    selected = index == pagerState.currentPage,
                                    isLast = index == uiState.value.typeList.lastIndex
                                ) {
                                    // scrollToPage is a suspend function, so it needs a coroutine.
                                    // It jumps to the page without animation. The analytics event
                                    // is recorded only after the scroll returns, and it is not
                                    // recorded if the scope is cancelled first.
                                    scope.launch {
                                        pagerState.scrollToPage(index)

                                        CountLyCommonEventBuilder(
                                            eventName = "exclusive campaign",
                                            featureGroup = "campaign",
                                            tabName = "homepage",
                                            viewName = "campaign:albumListPage",
                                            eventEffect = "click a filter",
                                        )
                                            .addSegments("tag", item.activityTag)
                                            .build()
                                            .record()
                                    }
                                }
                            }
                        },
                    )

                // Setting beyondViewportPageCount to the page count composes every page at once.
                // For example, with 4 tags all 4 lists are composed even though only one is
                // visible. A null activityTagId is passed as 0.
                HorizontalPager(state = pagerState, beyondViewportPageCount = uiState.value.typeList.size) { page ->
                    EventAlbumListScreen(eventId = uiState.value.typeList[page].activityTagId ?: 0, onAlbumClick = onItemClick)
                }
            }
        }
        else -> {}
    }
}

/**
 * Placeholder for an empty tag list: a full-width image with a 0.75 aspect ratio, meaning width
 * divided by height. A 300dp width therefore gives a 400dp height. The image is darkened toward
 * the bottom and followed by a centred title and description.
 */
@Composable
private fun AlbumListEmpty() {
    Column(
        modifier = Modifier
            .padding(top = 32.dp)
            .fillMaxSize()
            .padding(horizontal = 34.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.75f),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = DrawableResources.event_album_list_empty),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop)
            // The Spacer is declared after the Image inside the Box, so it is drawn on top of it.
            // Its gradient runs from transparent at the top to rr_black_80 at the bottom.
            Spacer(modifier = Modifier
                .fillMaxSize()
                .background(brush = Brush.verticalGradient(listOf(rr_transparency, rr_black_80))))
        }
        Column(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(StringResources.event_list_empty_title),
                color = rr_white,
                style = Title2_Regular
            )
            Text(
                modifier = Modifier
                    .padding(top = 16.dp),
                text = stringResource(StringResources.event_list_empty_desc),
                color = rr_white,
                style = Body1_Regular
            )
        }
    }
}

/**
 * Stacks four 20dp strips that compare mask setups on the same text. The first uses DstIn with an
 * offscreen layer, as the tab row does. The second and third use Dst and SrcAtop without a layer,
 * and the fourth applies the mask to the text alone.
 */
@Composable
private fun MaskPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .background(rr_primary)
                .fillMaxWidth()
                .height(20.dp)
                .graphicsLayer {
                    alpha = 0.99f
                }
                .mask(width = 25.dp, maskColor = rr_transparency, blendMode = BlendMode.DstIn),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(StringResources.event_list_empty_desc),
                modifier = Modifier
                    .padding(start = 10.dp)
            )
        }
        // Unlike the first strip, this one has no graphicsLayer alpha, so the mask is composited
        // without an offscreen layer.
        Box(
            modifier = Modifier
                .background(rr_purple)
                .fillMaxWidth()
                .height(20.dp)
                .mask(width = 25.dp, maskColor = rr_transparency, blendMode = BlendMode.Dst),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(StringResources.event_list_empty_desc),
                modifier = Modifier
                    .padding(start = 0.dp)
            )
        }
        Box(
            modifier = Modifier
                .background(rr_purple)
                .fillMaxWidth()
                .height(20.dp)
                .mask(width = 25.dp, maskColor = rr_transparency, blendMode = BlendMode.SrcAtop),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(StringResources.event_list_empty_desc),
                modifier = Modifier.padding(start = 120.dp)
            )
        }
        Box(
            modifier = Modifier
                .background(rr_white)
                .fillMaxWidth()
                .height(20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Here the mask is set on the Text's own modifier rather than on the surrounding Box.
            Text(
                text = stringResource(StringResources.event_list_empty_desc),
                modifier = Modifier
                    .padding(start = 0.dp)
                    .mask(width = 25.dp, maskColor = rr_transparency, blendMode = BlendMode.DstIn)
            )
        }
    }
}

/**
 * One tab entry. A null activityTag is shown as an empty capsule. A 10dp gap follows every tag
 * except the last, so the space after the final tag comes only from the row's edgePadding.
 */
@Composable
private fun AlbumTag(bean: ActivityTagBean,selected: Boolean, isLast: Boolean, onClick: () -> Unit) {
    Row (
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The click handler sits on the capsule's modifier, so the trailing spacer is not
        // clickable.
        RRCapsule(
            text = bean.activityTag ?:"" ,
            modifier = Modifier
                .clickable {
                    onClick()
                }, selected = selected)
        if (!isLast) {
            Spacer(modifier = Modifier.width(10.dp))
        }
    }
}
