/*
 * Wraps the view tree of LayoutIds.fragment_setting_common_terms in a holder that keeps its
 * FrameLayout root and five child views as final fields. Either inflate overload builds the tree
 * and passes it to bind, which finds, casts and checks each child before calling the private
 * constructor, so a returned instance has every field set. A missing child is reported by resource
 * name through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSettingCommonTermsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final RecyclerView rlTermsList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private FragmentSettingCommonTermsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat llContainer, @NonNull RecyclerView rlTermsList,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rlTermsList = rlTermsList;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingCommonTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingCommonTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build layout params for that
    // parent yet still return the new root instead of the parent; the root is then added by hand.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_setting_common_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingCommonTermsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id that failed, so
    // the lines after it name that view; checks run in field order, so if both rl_terms_list and
    // toolbar are absent, rl_terms_list is reported.
    missingId: {
      id = ViewIds.ll_container;
      LinearLayoutCompat llContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = ViewIds.rl_terms_list;
      RecyclerView rlTermsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rlTermsList == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSettingCommonTermsBinding((FrameLayout) rootView, llContainer,
          rlTermsList, scrollView, toolbar, tvTitle);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like id/rl_terms_list rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
