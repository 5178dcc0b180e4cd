/*
 * Holds one city's code and display name, plus a firstWord value like the one BenefitCityGroup
 * carries.
 */
package com.dordarex.whisperschina.feature.freebenefit.city_filter

data class BenefitCityItem(val firstWord: String, val cityCode: String, val cityName: String)
