/*
 * Style for influencer profiles: each getter returns a fixed resource ID and each setter ignores
 * its value, so assignments have no effect, and showRole keeps the interface default of true.
 */
package com.dordarex.whisperschina.home.profile

class InfluenceProfileStyle : ProfileStyle {
    override var avatarBackColor: Int
        get() = R.color.influence_circle_back
        set(value) {}
    override var avatarBackEndColor: Int
        get() = R.color.influence_circle_back_alpha_5
        set(value) {}
    override var backgroundRes: Int
        get() = R.drawable.profile_back_red_left
        set(value) {}
    override var nickNameBackShape: Int
        get() = R.drawable.shape_influence_with_corner_2dp
        set(value) {}
    override var nickNameTextStrRes: Int
        get() = R.string.role_influence_nick
        set(value) {}
}
