/*
 * Lists two content kinds, text and image, with lowercase constant names.
 */
package com.dordarex.whisperschina.service.cwus.bean

enum class PICFContentType {
    text, image
}
