/*
 * Carries a single non-null title, the only field of this request.
 */
package com.dordarex.whisperschina.service.cwus.bean

data class PICFDetailRequest(val title: String)
