/*
 * Immutable detail-screen state: loading flag, outcome, fetched detail, last error and the chosen
 * frequency entry; defaults mean nothing has been requested yet.
 */
package com.dordarex.whisperschina.home.profile.settings

import com.dordarex.whisperschina.service.cwus.bean.PICFDetailBean
import com.dordarex.whisperschina.service.cwus.bean.PICFFrequencyBean

data class PICFDetailUiState(
    val loading: Boolean = false,
    val pageState: PageState? = null,
    val pageData: PICFDetailBean? = null,
    val exception: Exception? = null,
    val selectFrequency: PICFFrequencyBean? = null
)
