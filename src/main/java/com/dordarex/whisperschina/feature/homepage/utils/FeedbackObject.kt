/*
 * Holds one process-wide mutable flag, isClosed, which starts as false.
 */
package com.dordarex.whisperschina.feature.homepage.utils

object FeedbackObject{
    var isClosed =false
}
