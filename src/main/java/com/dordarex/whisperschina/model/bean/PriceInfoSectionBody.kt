/*
 * Carries a price section body as a SectionBody and formats it with the same priceOption rules as
 * PriceInfoSection.
 */
package com.dordarex.whisperschina.model.bean

import android.content.Context
import unnamed.StringResourceIds7

data class PriceInfoSectionBody(
    val priceOption: Int,
    val amount: String?,
    val currency: String?,
    val price: String?,
    val readablePrice: String?
) : SectionBody() {

    /**
     * priceOption cannot be null here, so only codes outside 0–3 reach the empty result. The
     * onRequest and free options ignore amount and currency entirely.
     */
    fun displayedPrice(context: Context): CharSequence {
        return when (priceOption) {
            PriceOption.price -> {
                "$currency$amount $readablePrice"
            }

            PriceOption.startingFrom -> {
                "$currency$amount ${context.getString(StringResourceIds7.content_price_start)} $readablePrice"
            }

            PriceOption.onRequest -> {
                context.getString(StringResourceIds7.content_price_need)
            }

            PriceOption.free -> {
                context.getString(StringResourceIds7.content_price_free)
            }

            else -> {
                // none
                ""
            }
        }
    }
}
