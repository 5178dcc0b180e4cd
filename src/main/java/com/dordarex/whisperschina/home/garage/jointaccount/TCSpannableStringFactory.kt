/*
 * Reads the five localized text pieces for the terms line and passes them, with the documents and
 * click callback, to BaseTCSpannableStringFactory, returning the text it builds.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import android.content.Context
import android.text.SpannableString
import com.dordarex.whisperschina.core.base.ext.BaseTCSpannableStringFactory
import com.dordarex.whisperschina.service.wccs.model.Document
import unnamed.StringResourceIds

fun buildTCSpannable(
    context: Context,
    documents: List<Document>,
    callBack: (Document) -> Unit,
): SpannableString {
    val tcPpPrefix = context.getString(StringResourceIds.lmm_invitation_tcpp_prefix)
    val leftBookSign = context.getString(StringResourceIds.lmm_left_book_sign)
    val rightBookSign = context.getString(StringResourceIds.lmm_right_book_sign)
    val separator = context.getString(StringResourceIds.lmm_tc_separator)
    val tcPpPeriod = context.getString(StringResourceIds.lmm_invitation_tcpp_period)
    // The arguments after documents are positional, so their order must match the factory's
    // parameters. Swapping the two book signs would still compile.
    return BaseTCSpannableStringFactory(
        context = context,
        documents = documents,
        callBack,
        tcPpPrefix,
        leftBookSign,
        rightBookSign,
        separator,
        tcPpPeriod
    )
}
