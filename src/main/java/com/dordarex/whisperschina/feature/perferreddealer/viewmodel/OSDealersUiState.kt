/*
 * List result state whose defaults mean no error, zero results and no rows.
 */
package com.dordarex.whisperschina.feature.perferreddealer.viewmodel

data class OSDealersUiState(
    val exception: Exception? = null,
    val empty: Boolean = false,
    val resultNumber: Int = 0,
    val dealers : List<OSDealerItemUiState> = listOf()
){
}
