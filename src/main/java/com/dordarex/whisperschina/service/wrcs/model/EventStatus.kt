/*
 * Lists three event states: executed, error and pending.
 */
package com.dordarex.whisperschina.service.wrcs.model

enum class EventStatus {
    EXECUTED, ERROR, PENDING
}
