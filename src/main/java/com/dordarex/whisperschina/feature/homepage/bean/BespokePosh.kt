package com.dordarex.whisperschina.feature.homepage.bean

/**
 * Every field is nullable, so a posh may lack its id, headline or image.
 */
data class BespokePosh(
    /**
     * Post Key
     */
    val poshContentId: Long?,
    /**
     * Top line
     */
    val poshHeadLine: String?,
    /**
     * Background image
     */
    val poshBackgroundImage: String?,
)
