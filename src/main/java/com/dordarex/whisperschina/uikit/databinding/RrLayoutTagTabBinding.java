/*
 * Binds the view tree of LayoutIds.rr_layout_tag_tab to a LinearLayout root holding one required
 * TabLayout. The inflate overloads end in the three-argument one, which inflates the layout,
 * optionally attaches it to a parent, and passes it to bind. bind finds the TabLayout by
 * ViewIds.tab_layout and either builds the binding or reports that id to BindingFailures.fail.
 */
package com.dordarex.whisperschina.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import unnamed.BindingFailures;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RrLayoutTagTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  private RrLayoutTagTabBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RrLayoutTagTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrLayoutTagTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the result the layout's root view; a non-null parent only provides layout
    // params, and addView attaches.
    View root = inflater.inflate(LayoutIds.rr_layout_tag_tab, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrLayoutTagTabBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early, with id holding that view's ID.
    int id;
    // Only ViewIds.tab_layout is required, so it is the only id a failure can name.
    missingId: {
      id = ViewIds.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // A non-LinearLayout root makes this cast throw ClassCastException.
      return new RrLayoutTagTabBinding((LinearLayout) rootView, tabLayout);
    }
    // The message uses the resource name of the missing id; return null runs only if fail returns.
    BindingFailures.fail("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
