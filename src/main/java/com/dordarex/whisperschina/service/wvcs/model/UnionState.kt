/*
 * Lists the union states. Gson maps some JSON names onto differently named constants, and boolean
 * getters group the states.
 */
package com.dordarex.whisperschina.service.wvcs.model

import com.google.gson.annotations.SerializedName

enum class UnionState {
    RNR_NEED_CDP_OTHER,
    RNR_NEED_CDP_ACTIVATED,
    RNR_FAILED_CDP_OTHER,
    RNR_FAILED_CDP_ACTIVATED,
    RNR_SUCCESS_CDP_NEED,
    /**
     * Gson reads and writes the quoted JSON name, not the Kotlin constant name.
     */
    @SerializedName("RNR_SUCCESS_CDP_INPROGRESS")
    CDPInProgress,
    @SerializedName("IS_TELEMATIC")
    Telematic,
    @SerializedName("NON_TELEMATIC")
    NonTelematic,
    ;

    /**
     * Only Telematic counts as activated, so CDPInProgress and every RNR state give false.
     */
    val isCDActivated: Boolean
        get() = this == Telematic

    val isRNRFailed: Boolean
        get() = this == RNR_FAILED_CDP_OTHER || this == RNR_FAILED_CDP_ACTIVATED

    val isRNRNotApplied: Boolean
        get() = this == RNR_NEED_CDP_OTHER || this == RNR_NEED_CDP_ACTIVATED

    val isRNRPassed: Boolean
        get() = this == RNR_SUCCESS_CDP_NEED

    val isNonTelematic: Boolean
        get() = this == NonTelematic
}
