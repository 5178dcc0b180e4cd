/*
 * Holds a price section's fields and turns them into display text, with type() tagging it as a
 * Price section and displayedPrice choosing a format by priceOption.
 */
package com.dordarex.whisperschina.model.bean

import android.content.Context
import unnamed.StringResourceIds7

data class PriceInfoSection(
    val sectionType: String?,
    val priceOption: Int?,
    val amount: String?,
    val currency: String?,
    val price: String?,
    val readablePrice: String?
) : ContentSection {

    override fun type(): SectionViewType = SectionViewType.Price

    /**
     * For example, option 0 with currency "$", amount "10" and readablePrice "per hour" gives "$10
     * per hour", and startingFrom puts the localized start label before readablePrice. Null
     * options, PriceOption.none and unknown codes return an empty string, and null text fields
     * print as "null".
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
