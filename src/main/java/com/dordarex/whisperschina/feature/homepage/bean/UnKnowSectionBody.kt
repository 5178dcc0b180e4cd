/*
 * A single shared ContentSectionBody instance that declares no members of its own.
 */
package com.dordarex.whisperschina.feature.homepage.bean

object UnKnowSectionBody : ContentSectionBody()
