/*
 * Stand-in for the JsBridge library (com.smallbuer.jsbridge), which no package registry serves:
 * receives the page's answer to BridgeWebView.callHandler.
 */
package com.smallbuer.jsbridge.core;

public interface OnBridgeCallback {
    void onCallBack(String data);
}
