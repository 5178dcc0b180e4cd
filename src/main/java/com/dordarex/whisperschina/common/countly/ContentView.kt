/*
 * Describes content screen views reported to tracking: every subclass shares the "content" feature
 * group and an empty tab name, and each differs in view name and in which ids it adds to the
 * segments. Each segments getter starts from a fresh mutable copy of the inherited map and writes
 * only non-null properties, so a view built with all nulls reports just the base segments.
 * Concierge and Homepage add a publishChannel segment, while ContentDetail and ContentSlideDetail
 * send the same five keys and differ only in view name.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyView

sealed class ContentView: CountlyView() {
    override val featureGroup = "content"
    /**
     * An empty tab name is set here for every content view rather than left to the base class.
     */
    override val tabName = ""
    
    class Concierge(
        var categoryId:String?,
        var contentId:String?,
        var contentTypeId:String?,
        var tagId:String?,
        var productId:String?,
        var publishChannel: String?,
    ): ContentView() {
        override val viewName = "content:concierge"
        /**
         * Example: with contentId "42" and every other field null, the map gains only contentId to
         * "42", and any inherited key of the same name would be replaced.
         */
        override val segments: Map<String, String>
            get() = super.segments.toMutableMap().apply {
                categoryId?.let { this["categoryId"] = it }
                contentId?.let { this["contentId"] = it }
                contentTypeId?.let { this["contentTypeId"] = it }
                tagId?.let { this["tagId"] = it }
                productId?.let { this["productId"] = it }
                publishChannel?.let { this["publishChannel"] = it }
            }
    }
    
    class ContentDetail(
        var categoryId:String?,
        var contentId:String?,
        var contentTypeId:String?,
        var tagId:String?,
        var productId:String?,
    ): ContentView() {
        override val viewName = "content:content detail"
        override val segments: Map<String, String>
            get() = super.segments.toMutableMap().apply {
                categoryId?.let { this["categoryId"] = it }
                contentId?.let { this["contentId"] = it }
                contentTypeId?.let { this["contentTypeId"] = it }
                tagId?.let { this["tagId"] = it }
                productId?.let { this["productId"] = it }
            }
    }
    
    class ContentSlideDetail(
        var categoryId:String?,
        var contentId:String?,
        var contentTypeId:String?,
        var tagId:String?,
        var productId:String?,
    ): ContentView() {
        /**
         * The reported view name does not follow the class name, so reports must be searched by
         * this string.
         */
        override val viewName = "content:slides detail view"
        override val segments: Map<String, String>
            get() = super.segments.toMutableMap().apply {
                categoryId?.let { this["categoryId"] = it }
                contentId?.let { this["contentId"] = it }
                contentTypeId?.let { this["contentTypeId"] = it }
                tagId?.let { this["tagId"] = it }
                productId?.let { this["productId"] = it }
            }
    }
    
    /**
     * Homepage takes publishChannel instead of productId, so no productId segment is ever sent for
     * it.
     */
    class Homepage(
        var categoryId:String?,
        var contentId:String?,
        var contentTypeId:String?,
        var tagId:String?,
        var publishChannel: String?,
    ): ContentView() {
        override val viewName = "content:homepage"
        override val segments: Map<String, String>
            get() = super.segments.toMutableMap().apply {
                categoryId?.let { this["categoryId"] = it }
                contentId?.let { this["contentId"] = it }
                contentTypeId?.let { this["contentTypeId"] = it }
                tagId?.let { this["tagId"] = it }
                publishChannel?.let { this["publishChannel"] = it }
            }
    }
}
