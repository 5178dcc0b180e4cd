/*
 * Outcome kinds used by Resource; isTokenExpiredError checks UNAUTHORIZED.
 */
package com.dordarex.whisperschina.model

enum class Status {
    SUCCESS,
    ERROR,
    UNAUTHORIZED
}
