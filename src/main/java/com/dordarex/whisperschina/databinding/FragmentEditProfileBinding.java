/*
 * Holds the fragment_edit_profile views: a content LinearLayout, an included edit layout bound
 * through LayoutEditProfileBinding, a toolbar and its blurred container. inflate parses the layout
 * and delegates to bind. bind checks four ids in order and builds the object only when every
 * lookup succeeds. The nested binding is created in the middle of the sequence, after content and
 * before the toolbar lookups.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Wraps the include's root view; the include's children are read through this object's own
   * fields, not through this class.
   */
  @NonNull
  public final LayoutEditProfileBinding editLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BlurryLinearLayoutView toolbarLayout;

  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull LayoutEditProfileBinding editLayout,
      @NonNull Toolbar toolbar, @NonNull BlurryLinearLayoutView toolbarLayout) {
    this.rootView = rootView;
    this.content = content;
    this.editLayout = editLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; attaching is left to addView below.
    View root = inflater.inflate(LayoutIds.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failure can report the missing view.
    int id;
    missingId: {
      id = ViewIds.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.editLayout;
      // Kept as a plain View so it can be passed to the nested binding's bind.
      View editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }
      // Converts the include root into its typed binding before toolbar is looked up, so anything
      // that nested bind does on failure happens before the toolbar checks.
      LayoutEditProfileBinding binding_editLayout = LayoutEditProfileBinding.bind(editLayout);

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

      // Argument order must follow the constructor: root cast to ConstraintLayout, then content,
      // the nested binding, toolbar and toolbarLayout.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, content,
          binding_editLayout, toolbar, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
