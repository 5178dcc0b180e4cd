/*
 * Binds the confirm-delete dialog layout, a LinearLayoutCompat root with a confirm button and a
 * title text. bind finds button_confirm, takes the root itself as dialogContainer, then finds
 * text_title. It returns a binding only when both children exist; the first missing one is named
 * to BindingFailures. The steps match the auto-login tip binding without its content text.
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

public final class DialogConfirmDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final LinearLayoutCompat dialogContainer;

  @NonNull
  public final AppCompatTextView textTitle;

  private DialogConfirmDeleteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton buttonConfirm, @NonNull LinearLayoutCompat dialogContainer,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    // dialogContainer holds the same object as rootView.
    this.dialogContainer = dialogContainer;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used by the inflater only for layout parameters. addView attaches the root
    // when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.dialog_confirm_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogConfirmDeleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a failure can name the missing view.
    int id;
    missingId: {
      id = ViewIds.button_confirm;
      AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // The container is the root itself, which findChildViewById would not find because it
      // searches only below the root, so the root is cast instead.
      LinearLayoutCompat dialogContainer = (LinearLayoutCompat) rootView;

      id = ViewIds.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogConfirmDeleteBinding((LinearLayoutCompat) rootView, buttonConfirm,
          dialogContainer, textTitle);
    }
    // Whenever execution continues past the fail call, bind returns null, so a caller gets either
    // a complete binding or null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
