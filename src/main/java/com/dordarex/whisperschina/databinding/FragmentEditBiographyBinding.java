/*
 * Wraps the inflated fragment_edit_biography layout and exposes its six required child views as
 * final fields. The inflate overloads parse the layout and pass its root to bind. bind looks up
 * each child by id in a fixed order and builds the object only once every view is found; otherwise
 * it reports the first id that came back missing. The fields are set once in the constructor, so a
 * binding stays tied to the view tree it was made from.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentEditBiographyBinding implements ViewBinding {
  /**
   * Private, so callers reach it through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText biographyInput;

  @NonNull
  public final TextView biographyWordLimit;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BlurryLinearLayoutView toolbarLayout;

  /**
   * Private, so bind is the only path that builds an instance, and it passes only views it has
   * already null-checked.
   */
  private FragmentEditBiographyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText biographyInput, @NonNull TextView biographyWordLimit,
      @NonNull Button cancelBtn, @NonNull Button confirmBtn, @NonNull Toolbar toolbar,
      @NonNull BlurryLinearLayoutView toolbarLayout) {
    this.rootView = rootView;
    this.biographyInput = biographyInput;
    this.biographyWordLimit = biographyWordLimit;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBiographyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBiographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attachment happens through addView below. A
    // parent, when given, still lets the inflater build layout params for the root.
    View root = inflater.inflate(LayoutIds.fragment_edit_biography, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBiographyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failure can report the missing view.
    int id;
    missingId: {
      id = ViewIds.biographyInput;
      EditText biographyInput = ViewBindings.findChildViewById(rootView, id);
      // The first null leaves the block at once, so later views are never searched: if toolbar and
      // toolbarLayout were both missing, only toolbar would be named.
      if (biographyInput == null) {
        break missingId;
      }

      id = ViewIds.biographyWordLimit;
      TextView biographyWordLimit = ViewBindings.findChildViewById(rootView, id);
      if (biographyWordLimit == null) {
        break missingId;
      }

      id = ViewIds.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = ViewIds.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbarLayout;
      BlurryLinearLayoutView toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentEditBiographyBinding((ConstraintLayout) rootView, biographyInput,
          biographyWordLimit, cancelBtn, confirmBtn, toolbar, toolbarLayout);
    }
    // getResourceName gives the full name in package:id/entry form, such as the one for
    // biographyInput, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
