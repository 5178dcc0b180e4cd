/*
 * Support contact details: phone numbers for three regions, email fields and service-hours texts,
 * all nullable.
 */
package com.dordarex.whisperschina.model.bean

data class SupportBean(
    val hkSupportPhone: String?,
    val moSupportPhone: String?,
    val cnSupportPhone: String?,
    val supportEmailTo: String?,
    val supportEmailSubject: String?,
    val supportEmailContent: String?,
    val serviceInWorkHoursTitle: String?,
    val serviceInWorkHoursDesc: String?,
    val serviceInFullDayTitle: String?,
    val serviceInFullDayDesc: String?
)
