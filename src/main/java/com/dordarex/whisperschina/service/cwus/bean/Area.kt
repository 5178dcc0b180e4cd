/*
 * Holds a list of City entries together with a version string.
 */
package com.dordarex.whisperschina.service.cwus.bean

data class Area(val list: List<City>, val version: String)
