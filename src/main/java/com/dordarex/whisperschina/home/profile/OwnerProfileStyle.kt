/*
 * Style for profiles that are neither luminary nor influencer: every resource getter returns 0,
 * showRole returns false, and every setter discards its value.
 */
package com.dordarex.whisperschina.home.profile

class OwnerProfileStyle: ProfileStyle {
    override var avatarBackColor: Int
        get() = 0
        set(value) {}
    override var avatarBackEndColor: Int
        get() = 0
        set(value) {}
    override var nickNameBackShape: Int
        get() = 0
        set(value) {}
    override var backgroundRes: Int
        get() = 0
        set(value) {}
    override var nickNameTextStrRes: Int
        get() = 0
        set(value) {}
    override var showRole: Boolean
        get() = false
        set(value) {}
}
