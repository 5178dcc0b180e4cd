/*
 * Classifies a scanned QR result by its type string.
 */
package com.dordarex.whisperschina.model.bean

data class ScanQRResultType(
    var type: String?,
) {
    /**
     * Each check is an exact, case-sensitive match, so a null type fails every one.
     */
    fun isText() = type == "text"
    fun isWallBox() = type == "wallBox"
    fun isRoute() = type == "route"
    fun isFTU() = type == "ftu"

    fun isLMM() = type == "business_conflict"
    fun isInnerLink() = type == "innerLink"
    fun isOuterLink() = type == "outerLink"
}
