/*
 * Binds the debug_webview_fragment layout: two buttons and a WhispersWebView under a
 * ConstraintLayout root. inflate builds the tree, and bind looks up btCallJS, btCallJSResponse and
 * webView in that order. The holder is returned only when all three are present. A missing view
 * stops the lookups there, and its resource name is passed to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.baseview.WhispersWebView;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DebugWebviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCallJS;

  @NonNull
  public final Button btCallJSResponse;

  /**
   * Typed as WhispersWebView, so the layout must declare that class, or a subclass, at this id for
   * the cast in bind to succeed.
   */
  @NonNull
  public final WhispersWebView webView;

  private DebugWebviewFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCallJS,
      @NonNull Button btCallJSResponse, @NonNull WhispersWebView webView) {
    this.rootView = rootView;
    this.btCallJS = btCallJS;
    this.btCallJSResponse = btCallJSResponse;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DebugWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  public static DebugWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.debug_webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DebugWebviewFragmentBinding bind(@NonNull View rootView) {
    // On an early exit, id holds the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.btCallJS;
      // The two buttons share a type, so only their ids keep them from being swapped.
      Button btCallJS = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btCallJS == null) {
        break missingId;
      }

      id = ViewIds.btCallJSResponse;
      Button btCallJSResponse = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btCallJSResponse == null) {
        break missingId;
      }

      id = ViewIds.webView;
      // Reached only after both buttons are found.
      WhispersWebView webView = (WhispersWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DebugWebviewFragmentBinding((ConstraintLayout) rootView, btCallJS,
          btCallJSResponse, webView);
    }
    // id is set before every lookup, so here it holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
