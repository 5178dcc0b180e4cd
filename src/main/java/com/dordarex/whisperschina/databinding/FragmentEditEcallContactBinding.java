/*
 * Binds the fragment_edit_ecall_contact layout: a ConstraintLayout root, a remove button, a
 * toolbar, a top spacer view and an included content layout wrapped in its own binding. bind finds
 * each id in turn. For the include, it hands the found view to LayoutEditEcallContactBinding.bind,
 * so the include's children are reached through contentLayout. A missing view stops binding and is
 * reported by its resource name.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentEditEcallContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a raw View; its root is the included view found under the
   * contentLayout id.
   */
  @NonNull
  public final LayoutEditEcallContactBinding contentLayout;

  @NonNull
  public final Button removeBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topSpace;

  private FragmentEditEcallContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEditEcallContactBinding contentLayout, @NonNull Button removeBtn,
      @NonNull Toolbar toolbar, @NonNull View topSpace) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.removeBtn = removeBtn;
    this.toolbar = toolbar;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditEcallContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditEcallContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_edit_ecall_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditEcallContactBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failure can report the missing view.
    int id;
    missingId: {
      id = ViewIds.contentLayout;
      // Held as a plain View because only the include's root is needed here; the typed children
      // come from the nested bind call.
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // Runs before removeBtn is searched, so whatever the nested bind does with its own views
      // happens before the remaining lookups.
      LayoutEditEcallContactBinding binding_contentLayout = LayoutEditEcallContactBinding.bind(contentLayout);

      id = ViewIds.removeBtn;
      Button removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.topSpace;
      // Only its presence is checked; the type stays View, so no widget-specific behaviour is
      // assumed.
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      return new FragmentEditEcallContactBinding((ConstraintLayout) rootView, binding_contentLayout,
          removeBtn, toolbar, topSpace);
    }
    // id still holds the last id that was tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
