/*
 * Holds the policy page's load status, the fetched title and description, and any load failure.
 */
package com.dordarex.whisperschina.login

import com.dordarex.whisperschina.core.base.ViewLoadStatus

data class NewPasswordPolicyUiState(
    val pageState: ViewLoadStatus? = ViewLoadStatus.IDLE,
    val title: String? = "null",
    val description: String? = "null",
    val exception: Exception? = null
) {

}
