/*
 * Holds one push Bundle in memory until it is replaced; nothing is persisted.
 */
package com.dordarex.whisperschina.store

import android.os.Bundle

object GeTuiPushStore {
    var pushBundle: Bundle? = null

    /**
     * Renamed for the JVM because the property already generates setPushBundle; the getter below
     * is renamed for the same reason.
     */
    @JvmName("putPushBundle")
    fun setPushBundle(bundle: Bundle?) {
        pushBundle = bundle
    }

    @JvmName("pushBundleOf")
    fun getPushBundle(): Bundle? = pushBundle
}
