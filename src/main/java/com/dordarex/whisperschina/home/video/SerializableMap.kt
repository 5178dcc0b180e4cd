/*
 * Wraps a mutable String-to-Int map in a Serializable class.
 */
package com.dordarex.whisperschina.home.video

import java.io.Serializable

class SerializableMap : Serializable {
    val map : MutableMap<String, Int> = mutableMapOf()
}
