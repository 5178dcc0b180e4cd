/*
 * Holds nullable tips text and a nullable list of item groups.
 */
package com.dordarex.whisperschina.service.cwus.bean

data class PICFLISTBean(val tips: String?, val group: List<PICFItemBean>?)
