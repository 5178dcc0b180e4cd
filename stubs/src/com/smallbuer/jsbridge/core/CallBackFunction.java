/*
 * Stand-in for the JsBridge library (com.smallbuer.jsbridge), which no package registry serves:
 * sends a native handler's answer back to the page.
 */
package com.smallbuer.jsbridge.core;

public interface CallBackFunction {
    void onCallBack(String data);
}
