/*
 * Gson binds a concierge tag's id and label from the annotated JSON keys.
 */
package com.dordarex.whisperschina.model.bean

import com.google.gson.annotations.SerializedName

data class ContentTypeBean(

    @SerializedName("conciergeTagId")
    var conciergeTagId: Int?,

    @SerializedName("conciergeTag")
    var conciergeTag: String?
)
