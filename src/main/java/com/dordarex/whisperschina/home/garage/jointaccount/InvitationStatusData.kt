/*
 * Common shape of invitation status screens, holding resource ids for the title, description and
 * icon.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

interface InvitationStatusData {
    val title: Int
    val desc: Int
    val iconId: Int
}
