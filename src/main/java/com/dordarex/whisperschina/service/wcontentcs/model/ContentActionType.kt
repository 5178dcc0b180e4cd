/*
 * Two content actions; the lowercase constant names are also their name() strings.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

enum class ContentActionType { like, favorite }
