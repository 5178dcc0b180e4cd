package com.dordarex.whisperschina.core.utilities.ext

fun String.onlyAlphabet() = Regex("[a-zA-Z]+").matches(this)

/** Masks the four characters in the middle of the string. */
fun String.security(): String {
    // Strings of four or fewer characters are returned unmasked.
    if (this.length <= 4) return this
    // Centres the mask: length 10 gives t = 3, masking indices 3 to 6.
    val t = (this.length - 4) / 2
    val build = StringBuilder()
    (0 until this.length).forEach { i ->
        val valueChar = this[i]
        if (i in t until t + 4) {
            build.append("*")
        } else {
            build.append(valueChar)
        }
    }
    return build.toString()
}

/** Masks everything except the first three and the last three characters. */
fun String.securityVin(): String {
    var startNumber = 0
    if (this.isEmpty()) return this
    val build = StringBuilder()
    this.toCharArray().forEach { valueChar ->
        if (startNumber > 2 && startNumber < this.length - 3) {
            build.append("*")
        } else {
            build.append(valueChar)
        }
        startNumber++
    }
    return build.toString()
}
