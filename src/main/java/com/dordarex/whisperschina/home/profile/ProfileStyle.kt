/*
 * Role-dependent resource IDs for a profile screen; showRole defaults to true and ignores
 * assignments.
 */
package com.dordarex.whisperschina.home.profile

interface ProfileStyle {
    var avatarBackColor: Int
    var avatarBackEndColor: Int
    var backgroundRes : Int
    var nickNameBackShape: Int
    var nickNameTextStrRes: Int
    var showRole : Boolean
        get() = true
        set(value) {}
}
