/*
 * Carries a nullable flag telling whether a wallbox update is running.
 */
package com.dordarex.whisperschina.model.wallbox

import android.os.Parcelable

data class WallBoxVersionUpdateResult(
    //如果为true是正在更新，false没有进行更新
    val updatingFlag: Boolean?
) : CommonBusinessInfo(), Parcelable
