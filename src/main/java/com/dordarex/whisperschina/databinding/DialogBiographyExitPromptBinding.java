/*
 * Binds the biography exit prompt layout, a ConstraintLayout holding abandon and save buttons and
 * a toolbar, to typed fields. inflate builds the views and delegates to bind, which requires all
 * three children and reports the first missing one by resource name through BindingFailures.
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

public final class DialogBiographyExitPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button abandonBtn;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final Toolbar toolbar;

  private DialogBiographyExitPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button abandonBtn, @NonNull Button saveBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.abandonBtn = abandonBtn;
    this.saveBtn = saveBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogBiographyExitPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBiographyExitPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Had the inflater been asked to attach, it would return the parent instead of the inflated
    // root. Inflating unattached and calling addView afterwards keeps root pointing at the
    // layout's own root for bind.
    View root = inflater.inflate(LayoutIds.dialog_biography_exit_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBiographyExitPromptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a failure can name the missing view.
    int id;
    missingId: {
      // Order matters only for the message. With abandonBtn present but saveBtn missing, the break
      // leaves id at ViewIds.saveBtn, and toolbar is never looked up.
      id = ViewIds.abandonBtn;
      Button abandonBtn = ViewBindings.findChildViewById(rootView, id);
      if (abandonBtn == null) {
        break missingId;
      }

      id = ViewIds.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is handed a root of another
      // type, even when all three children were found.
      return new DialogBiographyExitPromptBinding((ConstraintLayout) rootView, abandonBtn, saveBtn,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
