/*
 * Reports the environment as production; isProd returns true unconditionally.
 */
package com.dordarex.whisperschina.utils

class ENVUtils {
    companion object {
        fun isProd(): Boolean {
            return true
        }
    }
}
