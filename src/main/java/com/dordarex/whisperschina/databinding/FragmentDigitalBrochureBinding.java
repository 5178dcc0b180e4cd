/*
 * Binds the fragment_digital_brochure layout, exposing its title, toolbar and WhispersWebView as
 * final fields. Both inflate overloads end in bind, which can also wrap a root inflated elsewhere.
 * A missing view is reported by name and no instance is built.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.baseview.WhispersWebView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentDigitalBrochureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WhispersWebView webView;

  private FragmentDigitalBrochureBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView title, @NonNull final Toolbar toolbar,
      @NonNull final WhispersWebView webView) {
    this.rootView = rootView;
    this.title = title;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalBrochureBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalBrochureBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach stays false so inflate returns the layout root rather than the parent; the explicit
    // addView below does the attaching.
    final View root = inflater.inflate(LayoutIds.fragment_digital_brochure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalBrochureBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.title;
      final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.webView;
      // A view with this id but of a different class throws ClassCastException instead of being
      // reported as missing.
      final WhispersWebView webView = (WhispersWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentDigitalBrochureBinding((ConstraintLayout) rootView, title, toolbar,
          webView);
    }
    // id names the first lookup that came back null, in the order title, toolbar, webView.
    final String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
