/*
 * Builds a SpannableString made of startString, then each document title wrapped in leftStr and
 * rightStr and joined by separateStr, then periodStr. While it appends, it records each wrapped
 * title's start offset, length and list position in a PolicyIndexData. It then turns each record
 * into a WhispersClickableSpan in the primary color. A click passes the Document at that position
 * to callBack through onDocumentSpanClicked.
 */
package com.dordarex.whisperschina.core.base.ext

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import com.dordarex.whisperschina.model.bean.PolicyIndexData
import com.dordarex.whisperschina.service.wccs.model.Document
import com.dordarex.whisperschina.widget.WhispersClickableSpan
import unnamed.ColorIds
import androidx.core.content.res.ResourcesCompat

fun BaseTCSpannableStringFactory(
    context: Context,
    documents: List<Document>,
    callBack: (Document) -> Unit,
    startString: String,
    leftStr: String = "",
    rightStr: String = "",
    separateStr: String = "",
    periodStr: String = "",
): SpannableString {
    val documentsString = StringBuilder()
    val documentsInfo = mutableListOf<PolicyIndexData>()
    // Offsets are taken in the final string, so the length of startString shifts every span start.
    val startSpanIndex = startString.length
    documents.let {
        it.forEachIndexed { i, document ->
            val positionIndex = documentsString.length + startSpanIndex
            val title = document.title ?: ""
            // The span covers leftStr, the title and rightStr together. A null title counts as
            // empty, so its span covers only the wrappers.
            val size = leftStr.length + rightStr.length + title.length
            documentsInfo.add(
                PolicyIndexData(
                    index = i,
                    positionIndex = positionIndex,
                    size = size,
                    title = title
                )
            )
            documentsString.append(leftStr)
            documentsString.append(title)
            documentsString.append(rightStr)
            // The separator is appended only between items, never after the last one. For example,
            // startString "See ", "《", "》", separator "、" and titles "A" and "BC" give "See
            // 《A》、《BC》", with spans at 4..7 and 8..12.
            if (i <= documents.size - 2) documentsString.append(separateStr)
        }
    }
    val fullString = "$startString$documentsString$periodStr"
    return SpannableString(fullString).apply {
        documentsInfo.forEach { indexData ->
            setSpan(
                WhispersClickableSpan(
                    colorId = ResourcesCompat.getColor(context.resources, ColorIds.primary, null),
                    callBack = { view ->
                        onDocumentSpanClicked(callBack, documents, indexData, view)
                    }
                ),
                indexData.positionIndex.let { it },
                indexData.positionIndex + indexData.size,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

fun onDocumentSpanClicked(
    callBack: (Document) -> Unit,
    documents: List<Document>,
    indexData: PolicyIndexData,
    view: View,
) {
    // Uses the index recorded at build time, so documents must be the same list that built the
    // spans.
    callBack(documents[indexData.index])
}
