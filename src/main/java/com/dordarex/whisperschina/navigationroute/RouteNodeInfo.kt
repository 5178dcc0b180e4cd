package com.dordarex.whisperschina.navigationroute

/**
 * One @Route destination: its path, the class that shows it and whether it is a "fragment" or a
 * "dialog". Its destination id is derived from the path, so the same path always gets the same
 * id; ids fall in 0x20000000..0x3fffffff, clear of framework, resource and generated view ids.
 */
data class RouteNodeInfo(
    val viewPage: String,
    val className: String?,
    val type: String = "fragment",
    val id: Int? = 0x20000000 or (viewPage.hashCode() and 0x1fffffff)
) {
    val destinationId: Int get() = id ?: 0
    val pageId: Int get() = id ?: 0
}
