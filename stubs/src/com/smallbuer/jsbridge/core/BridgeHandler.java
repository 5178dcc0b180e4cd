/*
 * Stand-in for the JsBridge library (com.smallbuer.jsbridge), which no package registry serves:
 * a native handler that the page calls through BridgeWebView.
 */
package com.smallbuer.jsbridge.core;

import android.content.Context;

public abstract class BridgeHandler {
    /** Runs on the main thread with the page's data; answers through the callback. */
    public abstract void handler(Context context, String data, CallBackFunction callback);
}
