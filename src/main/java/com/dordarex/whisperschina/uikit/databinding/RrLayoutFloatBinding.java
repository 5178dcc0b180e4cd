/*
 * Binds a ConstraintLayout-rooted layout holding a FrameLayout, layout_close, and a TextView,
 * title. Both inflate overloads end in bind, which can also wrap a view the caller already has.
 * bind needs both children and builds the holder only when both are found. Otherwise it reports
 * the first missing id by resource name.
 */
package com.dordarex.whisperschina.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RrLayoutFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutClose;

  @NonNull
  public final TextView title;

  private RrLayoutFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutClose, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutClose = layoutClose;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RrLayoutFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrLayoutFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params. Attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.rr_layout_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrLayoutFloatBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a failure can name it.
    int id;
    // layout_close is looked up first. When both children are absent it is the one named, and
    // title is never checked.
    missingId: {
      id = ViewIds.layout_close;
      FrameLayout layoutClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both children were found; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new RrLayoutFloatBinding((ConstraintLayout) rootView, layoutClose, title);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
