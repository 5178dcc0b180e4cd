/*
 * Renders a terms-consent section: a header with a title and a select-all toggle, then one row per
 * feature group with a checkbox and a run of tappable document titles. The composables keep no
 * selection state of their own. RNRTermsSectionView reads allSelected, groups and
 * selectedFeatureNames from RNRTermsUiState and sends every checkbox or select-all interaction
 * upward as an RNRTermsEvent through onEvent. A tap on a document title is resolved to its
 * Document and passed to onDocumentClick, so opening documents is also left to the caller.
 */
package com.dordarex.whisperschina.home.garage.cdp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.service.wccs.model.Document
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentWithFeatureName
import com.dordarex.whisperschina.uikit.compose.control.RRCheckbox
import com.dordarex.whisperschina.uikit.compose.theme.BTN2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_primary
import com.dordarex.whisperschina.uikit.compose.theme.Title3_Regular

import unnamed.StringResourceIds

@Composable
private fun RNRTermsHeader(
    allSelected: Boolean,
    onSelectAll: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = StringResourceIds.cdp_terms_agree_title),
            color = rr_lightGrey,
            style = Title3_Regular
        )
        // The action label switches between the cancel and select-all strings according to
        // allSelected. Clicking it only calls onSelectAll, which the caller turns into an event.
        Text(
            text = stringResource(
                id = if (allSelected) {
                    StringResourceIds.cdp_terms_cancel_select_all
                } else {
                    StringResourceIds.cdp_terms_select_all
                }
            ),
            color = rr_primary,
            style = BTN2_Regular,
            modifier = Modifier.clickable(onClick = onSelectAll)
        )
    }
}

@WhispersPreview
@Composable
private fun RNRTermsSectionViewDefaultPreview() {
    WhispersTheme {
    }
}

@Composable
private fun RNRTermsItem(
    item: LatestDocumentWithFeatureName,
    isSelected: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onDocumentClick: (Document) -> Unit
) {
    // Holds the layout of the rendered text, set by onTextLayout. It stays null until the first
    // layout, and taps that arrive before then are ignored.
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    // Maps each annotation tag to its document; documents without a usable title or name are skipped.
    val documentTagMap = remember(item.getDocuments()) {
        item.getDocuments().mapIndexedNotNull { index, doc ->
            if (doc.title.isNullOrBlank() && doc.name.isNullOrBlank()) {
                null
            } else {
                // The tag uses the document's position in the full list. For example, feature
                // "privacy" with usable documents at 0 and 2 gets "privacy-0" and "privacy-2",
                // which match the annotations built below for the same indices.
                val tag = "${item.featureName}-$index"
                tag to doc
            }
        }.toMap()
    }

    val annotated = remember(item.getDocuments(), item.featureName) {
        buildAnnotatedString {
            item.getDocuments().forEachIndexed { index, doc ->
                val label = doc.title ?: doc.name
                if (label != null) {
                    // Wraps each label in a "document" annotation whose value is the tag, so a
                    // character offset in the text can be traced back to its document.
                    pushStringAnnotation(
                        tag = "document",
                        annotation = "${item.featureName}-$index"
                    )
                    withStyle(
                        style = androidx.compose.ui.text.SpanStyle(
                            color = rr_primary
                        )
                    ) {
                        append("《$label》")
                    }
                    pop()
                }
            }
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        RRCheckbox(
            text = "",
            checked = isSelected,
            onCheckedChange = onCheckedChange
        )
        Text(
            text = annotated,
            style = Body1_Regular.copy(color = rr_lightGrey),
            modifier = Modifier
                .weight(1f)
                .pointerInput(annotated) {
                    detectTapGestures { offset ->
                        val layout = textLayoutResult ?: return@detectTapGestures
                        // Converts the tap point to a character offset. Querying annotations over
                        // the range from that offset to itself returns the annotation covering the
                        // tapped character, if any. A tap outside any annotation, or one whose tag
                        // is missing from documentTagMap, does nothing.
                        val position = layout.getOffsetForPosition(offset)
                        annotated.getStringAnnotations(
                            tag = "document",
                            start = position,
                            end = position
                        ).firstOrNull()?.let { annotation ->
                            documentTagMap[annotation.item]?.let(onDocumentClick)
                        }
                    }
                },
            onTextLayout = { textLayoutResult = it }
        )
    }
}

@Composable
private fun RNRTermsItemList(
    groups: List<LatestDocumentWithFeatureName>,
    selectedFeatureNames: Set<String>,
    onEvent: (RNRTermsEvent) -> Unit,
    onDocumentClick: (Document) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start
    ) {
        groups.forEach { item ->
            RNRTermsItem(
                item = item,
                isSelected = selectedFeatureNames.contains(item.featureName),
                onCheckedChange = { onEvent(RNRTermsEvent.ToggleItem(item.featureName, it)) },
                onDocumentClick = onDocumentClick
            )
        }
    }
}

@Composable
fun RNRTermsSectionView(
    state: RNRTermsUiState,
    modifier: Modifier = Modifier,
    onEvent: (RNRTermsEvent) -> Unit,
    onDocumentClick: (Document) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        RNRTermsHeader(
            allSelected = state.allSelected,
            onSelectAll = { onEvent(RNRTermsEvent.ToggleAll(!state.allSelected)) }
        )

        RNRTermsItemList(
            groups = state.groups,
            selectedFeatureNames = state.selectedFeatureNames,
            onEvent = onEvent,
            onDocumentClick = onDocumentClick
        )
    }
}
