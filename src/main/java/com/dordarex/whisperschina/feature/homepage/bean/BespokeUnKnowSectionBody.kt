/*
 * Body type selected for sections whose name matches no known section type.
 */
package com.dordarex.whisperschina.feature.homepage.bean

data object BespokeUnKnowSectionBody : BespokeSectionBody()
