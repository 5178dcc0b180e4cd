/*
 * Inflates or wraps the auto-login tip dialog layout and exposes its root and three child views as
 * typed, non-null fields. Both inflate overloads end in bind, which looks up each required child
 * by id, stops at the first one that is missing and passes that view's resource name to
 * BindingFailures. Instances come only from bind, because the constructor is private.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogAutoLoginTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final LinearLayoutCompat dialogContainer;

  @NonNull
  public final AppCompatTextView textContent;

  @NonNull
  public final AppCompatTextView textTitle;

  private DialogAutoLoginTipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton buttonConfirm, @NonNull LinearLayoutCompat dialogContainer,
      @NonNull AppCompatTextView textContent, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    // dialogContainer receives the same object as rootView, because bind casts the root itself
    // instead of searching for it.
    this.dialogContainer = dialogContainer;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static DialogAutoLoginTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root is attached nowhere and takes no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  public static DialogAutoLoginTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout parameters are generated from
    // it. Attaching is always false here and is done by addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_auto_login_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAutoLoginTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a failure can name the missing view.
    int id;
    missingId: {
      id = ViewIds.button_confirm;
      AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children and their descendants, so
      // the container that is the root itself is taken by casting. A root of another type throws
      // ClassCastException here, but only after button_confirm has been found.
      LinearLayoutCompat dialogContainer = (LinearLayoutCompat) rootView;

      id = ViewIds.text_content;
      AppCompatTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogAutoLoginTipBinding((LinearLayoutCompat) rootView, buttonConfirm,
          dialogContainer, textContent, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
