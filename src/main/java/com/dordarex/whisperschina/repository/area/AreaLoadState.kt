/*
 * Models area loading progress; only Success carries data, the AreaLoadSource it came from.
 */
package com.dordarex.whisperschina.repository.area

sealed class AreaLoadState{
    data object Idle:AreaLoadState()
    data object Loading:AreaLoadState()
    data class Success(val source:AreaLoadSource):AreaLoadState()
    data object Fail:AreaLoadState()
}
