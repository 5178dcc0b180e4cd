/*
 * Binds a layout whose root is itself a WhispersWebView: inflate creates the view tree and hands
 * its root to bind, which wraps it so that getRoot() and webView return the same object.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordarex.whisperschina.core.base.baseview.WhispersWebView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ItemConciergeWebviewBinding implements ViewBinding {
  private final WhispersWebView rootView;

  public final WhispersWebView webView;

  private ItemConciergeWebviewBinding(WhispersWebView rootView,
      WhispersWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public WhispersWebView getRoot() {
    return rootView;
  }

  public static ItemConciergeWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemConciergeWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the item's own root rather than the
    // parent; when attachToParent is true the view is added afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.item_concierge_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemConciergeWebviewBinding bind(View rootView) {
    if (rootView == null) {
      BindingFailures.fail("rootView");
      return null;
    }
    
    // A root of any other type fails here with ClassCastException.
    WhispersWebView webView = (WhispersWebView) rootView;

    return new ItemConciergeWebviewBinding((WhispersWebView) rootView, webView);
  }
}
