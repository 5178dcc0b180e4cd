/*
 * Draws the image row of the owner survey: a title, then a 93 dp thumbnail for each picked path,
 * each with a remove mark, and then an add tile. It keeps no state of its own. Clicks report an
 * image index, or the add action, to the caller, which owns the list and must recompose with the
 * new paths.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.widget.RRAsyncImage
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme

/**
 * Picked images as thumbnails, each with a remove mark, followed by an add tile while fewer than
 * MAX_IMAGE_COUNT images are held (the same cap the view models apply).
 */
@Composable
internal fun OwnerSurveyImagePickerSection(
    title: String,
    imagePaths: List<String>,
    onAddClick: () -> Unit,
    onImageClick: (Int) -> Unit,
    onRemoveClick: (Int) -> Unit,
) {
    Column(horizontalAlignment = Alignment.Start) {
        Text(title, color = WhispersTheme.colors.grey_0d7, style = WhispersTheme.typography.body2Regular)
        Spacer(modifier = Modifier.height(12.dp))
        // A single Row that neither scrolls nor wraps, so every tile must fit the width. With the
        // cap of 2, that is at most three 93 dp tiles plus two 12 dp gaps, 303 dp in all.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            // Indexes are positions in imagePaths, so the caller must act on the same list order
            // when it opens or removes an image.
            imagePaths.forEachIndexed { index, path ->
                Box(modifier = Modifier.size(93.dp)) {
                    // Each thumbnail is clipped to 2 dp rounded corners and cropped to fill its
                    // square; tapping it reports its index.
                    RRAsyncImage(
                        path,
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
                    // The remove mark is a 24 dp tap target in the top-right corner. It sits over
                    // the thumbnail because it comes later in the Box.
                    Text(
                        text = "×",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(24.dp)
                            .background(WhispersTheme.colors.whiteAlpha15)
                            .clickable { onRemoveClick(index) },
                        color = WhispersTheme.colors.white,
                        textAlign = TextAlign.Center,
                        style = WhispersTheme.typography.body1Regular,
                    )
                }
            }
            // For example, with two paths the add tile is hidden, and removing one of them brings
            // it back.
            if (imagePaths.size < MAX_IMAGE_COUNT) {
                Box(
                    modifier = Modifier
                        .size(93.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(WhispersTheme.colors.whiteAlpha15)
                        .clickable(onClick = onAddClick),
                    contentAlignment = Alignment.Center,
                ) {
                    Text("+", color = WhispersTheme.colors.white, style = WhispersTheme.typography.title1Light)
                }
            }
        }
    }
}

/**
 * This only limits when the add tile shows. The list is not trimmed here, so every path passed in
 * is still drawn.
 */
private const val MAX_IMAGE_COUNT = 2
