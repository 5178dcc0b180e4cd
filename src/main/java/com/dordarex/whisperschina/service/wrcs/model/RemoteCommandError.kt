/*
 * Lists four remote command error values, NO_ERROR among them.
 */
package com.dordarex.whisperschina.service.wrcs.model

enum class RemoteCommandError {
    NO_ERROR, UNKNOWN, INTERNAL_ERROR, NOT_IMPLEMENTED
}
