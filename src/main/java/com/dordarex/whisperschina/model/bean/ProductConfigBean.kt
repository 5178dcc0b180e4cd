/*
 * Pairs a product type with its list of configuration strings.
 */
package com.dordarex.whisperschina.model.bean

import java.util.ArrayList

data class ProductConfigBean(
    val productType: String,
    val configuration: ArrayList<String>
)
