/*
 * Describes one dealer decoded from the server and formats its address, dropping the province for
 * a small set of provinces.
 */
package com.dordarex.whisperschina.service.preferreddealer.bean

data class LOSDealer(
    val dealerNo: String?,
    val name: String?,
    val country: String?,
    val province: String?,
    val city: String?,
    val district: String?,
    val street: String?,
    val latitude: Double?,
    val longitude: Double?,
    val phone: String?
) {
    /**
     * True only when province starts with one of the four listed prefixes; a null province gives
     * false.
     */
    private val isMunicipality: Boolean
        get() {
            return province?.run {
                startsWith("北京") || startsWith("上海")
                        || startsWith("天津") || startsWith("重庆")
            } ?: false
        }

    /**
     * String templates print any null part as the text null; with needCountry false the result
     * starts at the city or province.
     */
    fun getFullAddress(needCountry: Boolean = true, splitString: String = "\n"): String {
        val countryString = if (needCountry) "${country} " else ""
        return if (isMunicipality) {
            "$countryString${city}$splitString${district}${street}"
        } else {
            "$countryString${province} ${city}$splitString${district}${street}"
        }
    }
}
