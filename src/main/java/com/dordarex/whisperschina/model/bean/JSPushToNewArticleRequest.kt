/*
 * Wraps one optional content id, and isNull reports whether it is absent.
 */
package com.dordarex.whisperschina.model.bean

data class JSPushToNewArticleRequest(
    val contentId: String? = null
){
    fun isNull(): Boolean{
        return contentId == null
    }
}
