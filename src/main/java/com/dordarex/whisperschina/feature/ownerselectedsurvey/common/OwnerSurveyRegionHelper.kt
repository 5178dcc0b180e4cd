/*
 * Builds the region picker's province list and formats a chosen region as display text. The list
 * starts with a nationwide entry, then one entry per area from Area in its given order, then
 * overseas and other. The three fixed entries have no cities.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.common

import com.dordarex.whisperschina.service.cwus.bean.Area

/**
 * Codes for the three fixed entries that are added around the areas from Area.
 */
const val CODE_NATIONWIDE = "100001"
const val CODE_OTHER = "100003"
const val CODE_OVERSEAS = "100002"

fun buildOwnerSurveyRegionOptions(
    area: Area?,
    nationwideName: String,
    overseasName: String,
    otherName: String,
): List<OwnerSurveyRegionProvinceOption> {
    val nationWideItem = OwnerSurveyRegionProvinceOption(
        code = CODE_NATIONWIDE,
        name = nationwideName,
        cities = emptyList(),
    )
    // A null area or list yields only the three fixed entries.
    val areaItems = area?.list.orEmpty().map { areaItem ->
        OwnerSurveyRegionProvinceOption(
            code = areaItem.code,
            name = areaItem.name,
            cities = areaItem.subsets.map { subset -> OwnerSurveyRegionCityOption(subset.code, subset.name) },
        )
    }

    val otherItem = listOf(
        OwnerSurveyRegionProvinceOption(
            code = CODE_OVERSEAS,
            name = overseasName,
            cities = emptyList(),
        ),
        OwnerSurveyRegionProvinceOption(
            code = CODE_OTHER,
            name = otherName,
            cities = emptyList(),
        )
    )

    return listOf(
        nationWideItem,
    ) + areaItems + otherItem
}

/**
 * For example, ("Guangdong", "Shenzhen") gives "Guangdong/Shenzhen" and ("Guangdong", " ") gives
 * "Guangdong". A blank province gives "" even when a city is set.
 */
fun buildOwnerSurveyRegionText(province: String, city: String): String {
    if (province.isBlank()) {
        return ""
    }
    return if (city.isBlank()) {
        province
    } else {
        "${province}/${city}"
    }
}
