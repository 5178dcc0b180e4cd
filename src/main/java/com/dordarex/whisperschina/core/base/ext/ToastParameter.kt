/*
 * Bundles the options for showing one toast, with three shared presets that differ only in
 * priority.
 */
package com.dordarex.whisperschina.core.base.ext

data class ToastParameter(
    val priority: Int = 0,
    val duration: Long = 1500L,
    val autoDismissed: Boolean = true,
    val ignorePriority: Boolean = false,
    val showSuccessIcon: Boolean = false,
) {
    companion object {
        val default = ToastParameter()
        val lsc = ToastParameter(priority = 1)
        val remote = ToastParameter(priority = 2)
    }
}
