/*
 * Holds nullable maxSecondaryUSer and modelName text as plain data.
 */
package com.dordarex.whisperschina.service.wics.model

data class InviteLearnMoreBean (
    val maxSecondaryUSer: String?,
    val modelName: String?
)
