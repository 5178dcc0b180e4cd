/*
 * Wraps a layout whose root is itself a WhispersWebView. bind does no child lookups and stores
 * that one view as both the root and the webView field.
 */
package com.dordarex.whisperschina.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordarex.whisperschina.core.base.baseview.WhispersWebView;

import unnamed.LayoutIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;

public final class LayoutChatWebviewBinding implements ViewBinding {
  private final WhispersWebView rootView;

  /**
   * This is the same object as the root view, because the layout has no children to look up.
   */
  public final WhispersWebView webView;

  private LayoutChatWebviewBinding(WhispersWebView rootView,
      WhispersWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public WhispersWebView getRoot() {
    return rootView;
  }

  public static LayoutChatWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutChatWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_chat_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutChatWebviewBinding bind(View rootView) {
    // The only check here is for a null root. A non-null root of another type fails the cast below
    // with ClassCastException.
    if (rootView == null) {
      BindingFailures.fail("rootView");
      return null;
    }

    WhispersWebView webView = (WhispersWebView) rootView;

    return new LayoutChatWebviewBinding((WhispersWebView) rootView, webView);
  }
}
