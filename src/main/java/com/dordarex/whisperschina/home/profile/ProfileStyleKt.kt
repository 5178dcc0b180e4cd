/*
 * Picks a profile's style, checking isLuminary before isInfluencers, so a profile matching both
 * gets LuminaryProfileStyle and one matching neither gets OwnerProfileStyle.
 */
@file:JvmName("ProfileStyleKt")

package com.dordarex.whisperschina.home.profile

import com.dordarex.whisperschina.service.cwus.bean.Profile

fun profileStyleBuilder(profile: Profile) : ProfileStyle{
    return if(profile.isLuminary()){
        LuminaryProfileStyle()
    }else if (profile.isInfluencers()){
        InfluenceProfileStyle()
    }else{
        OwnerProfileStyle()
    }
}
