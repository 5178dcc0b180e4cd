/*
 * Describes an error dialog: its texts, whether a cancel button shows, the confirm callback and a
 * tag.
 */
package com.dordarex.whisperschina.model.bean

data class RemoteErrorInfo(
    val title: String,
    val desc: String,
    val confirmText: String,
    val showCancelBtn: Boolean,
    val btnConfirmClick: () -> Unit = {},
    val tag: String
)
