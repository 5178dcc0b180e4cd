/*
 * Status string values, two of which PageItemBean checks its status against.
 */
@file:JvmName("PagesLevelBeanKt")

package com.dordarex.whisperschina.model.bean

const val DISABLE = "disabled"

const val BLOCKED = "blocked"

const val ENABLE = "enable"

const val NORMAL = "normal"
