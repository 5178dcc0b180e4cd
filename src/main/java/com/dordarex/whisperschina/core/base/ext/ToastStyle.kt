/*
 * An empty interface that declares no members.
 */
package com.dordarex.whisperschina.core.base.ext

interface ToastStyle {
}
