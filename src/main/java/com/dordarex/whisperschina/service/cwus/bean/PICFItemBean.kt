/*
 * Groups a nullable header with a nullable list of title strings.
 */
package com.dordarex.whisperschina.service.cwus.bean

data class PICFItemBean(val header: String?, val titles: List<String>?)
