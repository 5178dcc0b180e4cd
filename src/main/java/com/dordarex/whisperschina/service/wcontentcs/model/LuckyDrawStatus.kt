/*
 * Stages of a lucky draw: not started, ongoing and finished.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

enum class LuckyDrawStatus {
    NOT_START,
    ON_GOING,
    FINISHED
}
