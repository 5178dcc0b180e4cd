/*
 * Binds the views of the fragment_common_webview layout, a toolbar, its blurred container, a title
 * text and a LinearLayout container, to final fields. The inflate overloads delegate to bind,
 * which finds each view by ID in order and either builds the binding or reports the first ID with
 * no view.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCommonWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BlurryLinearLayoutView toolbarLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the container itself is bound, and bind checks that it exists, not what it holds.
   */
  @NonNull
  public final LinearLayout webViewContainer;

  private FragmentCommonWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull BlurryLinearLayoutView toolbarLayout,
      @NonNull TextView tvTitle, @NonNull LinearLayout webViewContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root for bind, and the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(LayoutIds.fragment_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonWebviewBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id still names the lookup that failed, and the code after this block reports
    // it.
    missingId: {
      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ID here is toolbar_layout, with an underscore, even though the field is toolbarLayout,
      // so renaming the ID in the layout means changing this line.
      id = ViewIds.toolbar_layout;
      BlurryLinearLayoutView toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.webViewContainer;
      LinearLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root and fails with ClassCastException otherwise.
      return new FragmentCommonWebviewBinding((ConstraintLayout) rootView, toolbar, toolbarLayout,
          tvTitle, webViewContainer);
    }
    // If both tv_title and webViewContainer were absent, only tv_title would be named, because it
    // is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
