/*
 * Mutable pair of navigation type and content id, both nullable.
 */
package com.dordarex.whisperschina.model.bean

data class SplashLoadNavigationBean(
    var type: String?,
    var contentId: Long?
)
