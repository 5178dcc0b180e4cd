/*
 * Holds a titled wallbox list; its fields are mutable vars, unlike the other wallbox models here.
 */
package com.dordarex.whisperschina.model.wallbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WallboxHomePageBean(
    var wallboxTitle: String?,
    var wallboxList: List<WallBoxBean>?
) : CommonBusinessInfo(), Parcelable
