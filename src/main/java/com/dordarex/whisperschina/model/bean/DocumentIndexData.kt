/*
 * Pairs a Document with an index and a size, and all three can be reassigned.
 */
package com.dordarex.whisperschina.model.bean

import com.dordarex.whisperschina.service.wccs.model.Document

data class DocumentIndexData(
    var index: Int,
    var size: Int,
    var document: Document
)
