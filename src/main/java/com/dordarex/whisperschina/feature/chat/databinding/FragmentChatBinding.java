/*
 * Binds the chat fragment layout, which has a ConstraintLayout root holding a Toolbar and a
 * LinearLayout container, into a holder whose fields are fixed at construction. inflate produces
 * the views and delegates to bind, which does the ID lookups. getRoot returns the root so the
 * caller can display it.
 */
package com.dordarex.whisperschina.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds;
import unnamed.BindingFailures;
import unnamed.ViewIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChatBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Toolbar toolbar;

  /**
   * This child is found by ID and cast to LinearLayout, so a view of another type under that ID
   * throws ClassCastException in bind.
   */
  public final LinearLayout webviewContainer;

  private FragmentChatBinding(ConstraintLayout rootView, Toolbar toolbar,
      LinearLayout webviewContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webviewContainer = webviewContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use it for layout parameters while still
    // returning the root that bind needs. The single-argument inflate passes a null parent.
    View root = inflater.inflate(LayoutIds.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChatBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds3.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds3.webview_container;
      LinearLayout webviewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      return new FragmentChatBinding((ConstraintLayout) rootView, toolbar, webviewContainer);
    }
    // If the toolbar is missing, id still equals ViewIds3.toolbar here. The container is then
    // never looked up, and the message names the toolbar ID.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // This line is reached only if BindingFailures.fail returns. In that case the caller receives
    // null instead of a binding.
    return null;
  }
}
