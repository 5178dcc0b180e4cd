/*
 * Enumerates three registration detail button kinds: cancel, contact and feedback.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

enum class RegistrationDetailButtonType {
    CANCEL,
    CONTACT,
    FEEDBACK
}
