package com.dordarex.whisperschina.model.bean

import com.google.gson.annotations.SerializedName as mga

/**
 * A content category.
 */
data class CategoryBean(
    @mga("categoryId")
    var categoryId: Int?,
    @mga("category")
    var category: String?
)
