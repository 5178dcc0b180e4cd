/*
 * Extension properties that return an Address's local-language fields, substituting an empty
 * string when a field is null. The @JvmName functions return the same values through function
 * calls.
 */
package com.dordarex.whisperschina.service.wvcs.model

internal val Address.preferredCity get() = cityLocalLanguage ?: ""

internal val Address.preferredCountry get() = countryLocalLanguage ?: ""

internal val Address.preferredPostalCode get() = postalCodeLocalLanguage ?: ""

internal val Address.preferredState get() = stateLocalLanguage ?: ""

internal val Address.preferredStreet get() = streetLocalLanguage ?: ""

/**
 * This property has no empty-string fallback, so it returns companyNameLocalLanguage exactly as
 * stored.
 */
internal val Dealer.preferredCompanyName get() = companyNameLocalLanguage

@JvmName("preferredCityOf") internal fun Address.getPreferredCity() = preferredCity
@JvmName("preferredCountryOf") internal fun Address.getPreferredCountry() = preferredCountry
@JvmName("preferredStateOf") internal fun Address.getPreferredState() = preferredState
@JvmName("preferredStreetOf") internal fun Address.getPreferredStreet() = preferredStreet
@JvmName("preferredCompanyNameOf") internal fun Dealer.getPreferredCompanyName() = preferredCompanyName
