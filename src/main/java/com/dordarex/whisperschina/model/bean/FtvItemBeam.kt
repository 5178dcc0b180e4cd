/*
 * One image entry with a url, an order, and plain and En title and description pairs. Only
 * descriptionEn is non-nullable.
 */
package com.dordarex.whisperschina.model.bean

data class FtvItemBeam (
    var id:Long?,
    var title:String?,
    var description:String?,
    var url:String?,
    var imageOrder:String?,
    var titleEn:String?,
    var descriptionEn:String
)
