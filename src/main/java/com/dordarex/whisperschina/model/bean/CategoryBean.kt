package com.dordarex.whisperschina.model.bean

import unnamed.mga

/**
 * A content category.
 */
data class CategoryBean(
    @mga("categoryId")
    var categoryId: Int?,
    @mga("category")
    var category: String?
)
