package com.dordarex.whisperschina.model.bean

import com.google.gson.annotations.SerializedName

/**
 * A content category.
 */
data class CategoryBean(
    @SerializedName("categoryId")
    var categoryId: Int?,
    @SerializedName("category")
    var category: String?
)
