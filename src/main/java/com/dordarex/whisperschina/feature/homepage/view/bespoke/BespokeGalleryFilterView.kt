/*
 * Builds the Compose filter UI for a gallery. BespokeGalleryFilterView draws one pill per tag
 * group in a horizontally scrolling tab row and reports the tapped group.
 * BespokeSelectFilterContainerView then shows that group's tags as capsules in a flex layout, with
 * close and reset actions at the top. Neither view stores a selection. Both read selectedTagId
 * from the group objects passed in and only fire callbacks, so the caller must supply updated
 * groups before a change can appear. Pill and capsule labels both come from
 * BespokeGalleryViewModel.formatTitle, which is given the localized "all" string.
 */
package com.dordarex.whisperschina.feature.homepage.view.bespoke

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.feature.homepage.viewModel.bespoke.BespokeGalleryViewModel
import com.dordarex.whisperschina.uikit.compose.button.RRTextButton
import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.tag.RRCapsule
import com.dordarex.whisperschina.uikit.compose.tag.RRFilterTagStyle
import com.dordarex.whisperschina.uikit.compose.tag.RRFlexLayout
import com.dordarex.whisperschina.uikit.compose.theme.rr_black
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_primary
import com.dordarex.whisperschina.uikit.compose.theme.rr_transparency
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.rr_white_alpha_60
import com.dordarex.whisperschina.uikit.compose.theme.rr_white_opacity_10
import com.dordarex.whisperschina.uikit.compose.theme.Body2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Medium
import unnamed.DrawableRes
import unnamed.StringResourceIds2

@Composable
fun BespokeGalleryFilterView(
    list: List<BespokeGalleryViewModel.BespokeGalleryTagGroup>,
    onSelect: (BespokeGalleryViewModel.BespokeGalleryTagGroup) -> Unit
) {
    // Returning early means no pager state or tab row is ever created for zero groups.
    if (list.isEmpty()) return
    // The pager state only supplies the index given to the tab row. It starts at page 0, and
    // nothing in this function scrolls it. pageCount is a lambda, so list.size is read from the
    // current list.
    val pagerState = rememberPagerState(0, pageCount = { list.size })
    val index = pagerState.currentPage

    SecondaryScrollableTabRow(
        index, modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 10.dp)
            .graphicsLayer {
                // Under the default compositing strategy, an alpha below 1 makes the layer render
                // offscreen, while 0.99 leaves the look almost unchanged.
                alpha = 0.99f
            },
        containerColor = rr_transparency,
        contentColor = rr_grey,
        indicator = { },
        edgePadding = 25.dp,
        divider = { },
    ) {
        // Each tap passes the whole group rather than a tag, so the caller decides what to open,
        // typically the tag sheet below.
        list.forEach { group ->
            TagGroupView(group, onClick = {
                onSelect(group)
            })
        }
    }
}

@Composable
fun BespokeSelectFilterContainerView(
    group: BespokeGalleryViewModel.BespokeGalleryTagGroup,
    onSelect: (BespokeGalleryViewModel.BespokeGalleryTag?) -> Unit
) {
    // Each capsule is highlighted when its tagId equals this value.
    val selectedTagId = group.selectedTagId
    // Converting to a List lets the first entry be read by index and iterated below.
    val galleryTagList = group.galleryTagList.toList()
    // The first tag acts as the "all" entry that both reset and toggle-off return. An empty
    // galleryTagList throws IndexOutOfBoundsException here, so the group must hold at least one
    // tag.
    val allInstance = galleryTagList[0]

    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .height(44.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painterResource(id = DrawableRes.rr_ic_close_big),
                null,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .clickable {
                        // Passing null tells the caller to close the sheet without choosing any
                        // tag.
                        onSelect(null)
                    },
                tint = rr_white
            )
            RRTextButton(
                stringResource(id = StringResourceIds2.bespoke_gallery_tag_popup_reset_tile),
                Modifier.padding(end = 24.dp)
            ) {
                // Reset always sends the first tag, whatever is currently selected.
                onSelect(allInstance)
            }
        }
        // The series value fills the placeholder of the localized title format, and formatting
        // uses the default locale.
        Text(
            String.format(context.getString(StringResourceIds2.bespoke_gallery_tag_popup_tile), group.gallerySeries),
            style = Title2_Medium,
            modifier = Modifier
                .padding(top = 10.dp, bottom = 32.dp),
            textAlign = TextAlign.Center
        )

        RRFlexLayout(
            Modifier
                .padding(horizontal = 40.dp)
                .fillMaxWidth(),
            16.dp,
            16.dp,
            Arrangement.Start,
            Arrangement.Bottom,
            4
        ) {
            // For example, if selectedTagId is 7, tapping tag 7 sends allInstance and tapping tag
            // 9 sends tag 9. The new selection only shows after the caller passes a group with the
            // updated selectedTagId.
            galleryTagList.forEach { tag ->
                FilterTagView(
                    selectedTagId == tag.tagId,
                    tag = tag,
                    onSelect = {
                        // Tapping the already selected tag falls back to the first ("all") tag
                        onSelect(if (selectedTagId == it.tagId) allInstance else it)
                    })
            }
        }
        Spacer(modifier = Modifier.height(34.dp))
    }
}

@Composable
private fun FilterTagView(
    selected: Boolean,
    tag: BespokeGalleryViewModel.BespokeGalleryTag,
    onSelect: (BespokeGalleryViewModel.BespokeGalleryTag) -> Unit
) {
    // The label comes from formatTitle, which receives the tag's title, its id and the localized
    // "all" label.
    RRCapsule(
        text = BespokeGalleryViewModel.formatTitle(
            tag.tagTitle,
            tag.tagId,
            stringResource(id = StringResourceIds2.bespoke_gallery_tag_group_all_tile)
        ),
        modifier = Modifier.onClick {
            onSelect(tag)
        },
        selected = selected,
        style = RRFilterTagStyle.bottomSheetStyle()
    )
}

@Composable
private fun TagGroupView(
    group: BespokeGalleryViewModel.BespokeGalleryTagGroup,
    onClick: () -> Unit
) {
    // A selectedTagId of 0 counts as unfiltered and gives the faint background with grey text. Any
    // other id gives the primary background with black text.
    val selected = group.selectedTagId != 0
    Row(
        modifier = Modifier
            .padding(end = 10.dp)
            .height(24.dp)
            .clip(RoundedCornerShape(28.dp))
            .background(
                if (selected) rr_primary else rr_white_opacity_10
            )
            .clickable {
                onClick()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // maxLines = 1 keeps a long selected-tag title from growing past the fixed 24dp pill
        // height.
        Text(
            text = BespokeGalleryViewModel.formatTitle(
                group.selectedTagTitle,
                group.selectedTagId,
                stringResource(id = StringResourceIds2.bespoke_gallery_tag_group_all_tile)
            ),
            style = Body2_Regular,
            modifier = Modifier.padding(start = 16.dp, top = 2.dp, bottom = 2.dp),
            textAlign = TextAlign.Center,
            color = if (selected) rr_black else rr_white_alpha_60,
            maxLines = 1
        )

        // The arrow takes the same tint as the text, so it also switches with the selected state.
        Icon(
            painterResource(id = DrawableRes.ic_dropdown),
            "",
            tint = if (selected) rr_black else rr_white_alpha_60,
            modifier = Modifier.padding(end = 4.dp)
        )

    }
}
