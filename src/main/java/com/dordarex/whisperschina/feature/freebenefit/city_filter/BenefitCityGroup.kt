/*
 * Holds a list of city items together under one firstWord value.
 */
package com.dordarex.whisperschina.feature.freebenefit.city_filter

data class BenefitCityGroup(val firstWord: String, val cities: List<BenefitCityItem>)
