/*
 * Dealer record in which only the dealership number is required; the names and the showroom and
 * aftersales details may be null.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class Dealer(
    val aftersalesDetails: DealerDetail?,
    val companyName: String?,
    val companyNameLocalLanguage: String?,
    val dealershipNumber: String,
    val showroomDetails: DealerDetail?
)
