/*
 * Reports the flag as on: the function below always returns true.
 */
package com.dordarex.whisperschina.feature.sendtocar

fun isTCEnabled(): Boolean {
    return true
}
