/*
 * Holds a wallbox API response, or an error in the exception field. Success depends only on
 * exception being null, not on code or success. Both error paths leave code, message and success
 * null.
 */
package com.dordarex.whisperschina.model.wallbox

class WallBoxResult<out T : CommonBusinessInfo?>(
    val code: Int?,
    val data: T?,
    val message: String?,
    val success: Boolean?
) {

    constructor(exception: WallBoxException, businessInfo: T? = null) : this(null, businessInfo, null, null) {
        this.exception = exception
    }

    companion object {

        inline fun <reified T : CommonBusinessInfo> error(e: WallBoxException): WallBoxResult<T> {
            val businessInfo = if (e is WallBoxBusinessException) {
                // The safe cast yields null when the payload is not a T.
                e.businessInfo as? T
            } else {
                null
            }
            return WallBoxResult<T>(null, businessInfo, null, null).apply {
                exception = e
            }
        }
    }

    var exception: WallBoxException? = null

    val isSuccessful: Boolean
        get() = exception == null

}
