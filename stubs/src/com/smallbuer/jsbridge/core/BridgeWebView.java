/*
 * Stand-in for the JsBridge library (com.smallbuer.jsbridge), which no package registry serves:
 * only the members the app calls. A WebView with a two-way message bridge to the page's script:
 * the page calls a native handler with JsBridgeNative.send(handlerName, data, callbackId) and gets
 * the answer through window.JsBridge.onNativeResponse(callbackId, data); native code calls the page
 * with window.JsBridge.onNativeCall(handlerName, data, callbackId), and the page answers through
 * JsBridgeNative.respond(callbackId, data).
 */
package com.smallbuer.jsbridge.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, OnBridgeCallback> callbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long nextCallbackId = 0;

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), "JsBridgeNative");
    }

    /** Registers the native handler that the page reaches under this name. */
    public void addHandlerLocal(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** Calls the page's handler; its answer, if any, goes to the callback. */
    public void callHandler(String handlerName, String data, OnBridgeCallback callback) {
        String id = "native_" + (nextCallbackId++);
        if (callback != null) {
            callbacks.put(id, callback);
        }
        evaluateJavascript("window.JsBridge && window.JsBridge.onNativeCall(" + JSONObject.quote(handlerName)
                + "," + JSONObject.quote(data == null ? "" : data) + "," + JSONObject.quote(id) + ")", null);
    }

    private class NativeSide {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(() -> {
                BridgeHandler handler = handlers.get(handlerName);
                if (handler == null) {
                    return;
                }
                handler.handler(getContext(), data, response -> evaluateJavascript(
                        "window.JsBridge && window.JsBridge.onNativeResponse(" + JSONObject.quote(callbackId)
                                + "," + JSONObject.quote(response == null ? "" : response) + ")", null));
            });
        }

        @JavascriptInterface
        public void respond(final String callbackId, final String data) {
            mainHandler.post(() -> {
                OnBridgeCallback callback = callbacks.remove(callbackId);
                if (callback != null) {
                    callback.onCallBack(data);
                }
            });
        }
    }
}
