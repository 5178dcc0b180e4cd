/*
 * Resource ids and a contact-us flag that together describe one failed-invite dialog.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

interface InviteFailDialogData {
    val title: Int
    val desc: Int
    val btnName: Int
    val showConnectUs: Boolean
}
