/*
 * Like and save state that setLikeAndSaveIconEnable reads for the buttons.
 */
package com.dordarex.whisperschina.home.homepage.h5

data class H5DetailUiState(
    val id: Long? = null,
    val contentExistsState: Boolean = false,
    val isSave: Int = 0,
    val isLike: Int = 0

)
