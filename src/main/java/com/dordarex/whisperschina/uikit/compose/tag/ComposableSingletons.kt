/*
 * Emits twenty RRTag calls, each given a random one-to-fourteen-letter prefix.
 */
package com.dordarex.whisperschina.uikit.compose.tag

import androidx.compose.runtime.Composable

@Composable
internal fun randomTags() {
    repeat(20) {
        val length = (1..14).random()
        RRTag("QBCDEFGHIJKLMN".take(length))
    }
}
