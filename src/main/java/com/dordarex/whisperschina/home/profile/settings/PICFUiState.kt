/*
 * Screen state for the list view, shaped like the detail state but without a frequency selection.
 */
package com.dordarex.whisperschina.home.profile.settings

import com.dordarex.whisperschina.service.cwus.bean.PICFLISTBean

data class PICFUiState(
    val loading: Boolean = false,
    val pageState: PageState? = null,
    val pageData: PICFLISTBean? = null,
    val exception: Exception? = null
)
