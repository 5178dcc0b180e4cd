/*
 * Mutable item record with nullable id, text, url, image order and English text.
 */
package com.dordarex.whisperschina.service.wccs.model

data class FtvItemBeam(
    var id:Long?,
    var title:String?,
    var description:String?,
    var url:String?,
    var imageOrder:String?,
    var titleEn:String?,
    var descriptionEn:String?,
)
