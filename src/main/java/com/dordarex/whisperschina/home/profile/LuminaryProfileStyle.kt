/*
 * Style for luminary profiles: getters return fixed resource IDs, the background being the same
 * drawable InfluenceProfileStyle uses, setters discard values, and showRole stays true.
 */
package com.dordarex.whisperschina.home.profile

class LuminaryProfileStyle: ProfileStyle {
    override var avatarBackColor: Int
        get() = R.color.golden_circle_back
        set(value) {}
    override var avatarBackEndColor: Int
        get() = R.color.golden_circle_back_alpha_5
        set(value) {}
    override var nickNameBackShape: Int
        get() = R.drawable.shape_golden_with_corner_2dp
        set(value) {}
    override var backgroundRes: Int
        get() = R.drawable.profile_back_red_left
        set(value) {}
    override var nickNameTextStrRes: Int
        get() = R.string.role_luminary_nick
        set(value) {}
}
