package com.dordarex.whisperschina.home.homepage.h5

import android.os.Bundle
import unnamed.BundleValues

/**
 * Null when the bundle or key is absent; a numeric string is parsed before trying a Number value.
 */
private fun Bundle?.getLongCompat(key: String): Long? {
    this ?: return null
    if (!this.containsKey(key)) return null
    getString(key)?.toLongOrNull()?.let { return it }
    return BundleValues.get(this, key, Number::class.java)?.toLong()
}
