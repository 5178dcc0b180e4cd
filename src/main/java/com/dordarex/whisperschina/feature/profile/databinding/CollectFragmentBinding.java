/*
 * Wraps one inflated screen layout, rooted in a LinearLayout, as final fields of the child views
 * it needs, each found by id. inflate builds the tree from LayoutIds.collect_fragment and
 * delegates to bind. bind searches the tree for four required children in a fixed order and
 * constructs the object only when all four are present. The instance holds no other state, so its
 * fields point at the same views for as long as it lives.
 */
package com.dordarex.whisperschina.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CollectFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView rsaNavTitle;

  @NonNull
  public final BlurryLinearLayoutView toobarLayout;

  @NonNull
  public final Toolbar toolbar;

  private CollectFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView rsaNavTitle, @NonNull BlurryLinearLayoutView toobarLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.rsaNavTitle = rsaNavTitle;
    this.toobarLayout = toobarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the view is added by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(LayoutIds.collect_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and share the single id variable, so the first lookup that
    // returns null decides which id is reported. For example, if list is found but rsa_nav_title
    // is not, id equals ViewIds.rsa_nav_title when the block is left, and toobar_layout and
    // toolbar are never searched.
    missingId: {
      id = ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.rsa_nav_title;
      TextView rsaNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (rsaNavTitle == null) {
        break missingId;
      }

      id = ViewIds.toobar_layout;
      BlurryLinearLayoutView toobarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toobarLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CollectFragmentBinding((LinearLayout) rootView, list, rsaNavTitle, toobarLayout,
          toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. If only the toolbar is absent, the name ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: "
        .concat(missingId));
    return null;
  }
}
