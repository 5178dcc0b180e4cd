/*
 * Request body with a single non-null keyword string, the same field GraphicCodeRequest carries.
 */
package com.dordarex.whisperschina.network.request

data class GetGraphicCodeRequest(
    val keyword: String
)
