/*
 * Common sealed parent of the deserialized section bodies that Section produces.
 */
package com.dordarex.whisperschina.model.bean

sealed class SectionBody {
}
