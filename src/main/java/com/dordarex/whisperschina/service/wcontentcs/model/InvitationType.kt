/*
 * Kinds of invitation; these lowercase names are the exact strings written into parcels.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

enum class InvitationType {
    invitation,
    eventpass;
}
