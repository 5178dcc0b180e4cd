/*
 * Binds the fragment_qualification_list layout: a ConstraintLayout root holding a RecyclerView, a
 * Toolbar and a title TextView, each exposed as a public final field. A binding is created by
 * running inflate, then bind, then the private constructor. bind checks the ids rl_qalification,
 * toolbar and tv_title in that order.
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
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentQualificationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rlQalification;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only after bind has found all three views, so none of the fields is null.
   */
  private FragmentQualificationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlQalification, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlQalification = rlQalification;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQualificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off during inflation so the returned view is the layout root. When
    // requested, the root is added to parent by hand, which then must not be null.
    View root = inflater.inflate(LayoutIds.fragment_qualification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualificationListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that the failure path can name the view that was
      // missing.
      id = ViewIds.rl_qalification;
      RecyclerView rlQalification = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rlQalification == null) {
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentQualificationListBinding((ConstraintLayout) rootView, rlQalification,
          toolbar, tvTitle);
    }
    // Reached only through a break; for example, a missing toolbar leaves id at ViewIds.toolbar,
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
