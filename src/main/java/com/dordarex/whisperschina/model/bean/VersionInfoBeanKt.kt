/*
 * Upgrade-option values that VersionInfoBean matches with case-sensitive string equality.
 */
@file:JvmName("VersionInfoBeanKt")

package com.dordarex.whisperschina.model.bean

const val FORCE = "force"
const val RECOMMENDED = "recommended"
const val NONEED = "noneed"
