/*
 * Five remote command kinds, covering locking, unlocking, starting and stopping climate, and
 * departure plans.
 */
package com.dordarex.whisperschina.service.wrcs.model

enum class Command {
    Lock,
    UnLock,
    StartClimate,
    StopClimate,
    DeparturePlan
}
