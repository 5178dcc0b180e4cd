/*
 * Binds the registration tip dialog layout to typed fields: a confirm button, a content text view
 * and a LinearLayoutCompat root also exposed as dialogContainer. inflate builds the tree from
 * LayoutIds.dialog_item_register_tip and passes it to bind. bind checks the two children and
 * builds the binding, or reports the first missing ID.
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
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class DialogItemRegisterTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final LinearLayoutCompat dialogContainer;

  @NonNull
  public final AppCompatTextView textContent;

  private DialogItemRegisterTipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton buttonConfirm, @NonNull LinearLayoutCompat dialogContainer,
      @NonNull AppCompatTextView textContent) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.dialogContainer = dialogContainer;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemRegisterTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so that attaching follows attachToParent alone. When that flag is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DialogItemRegisterTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_item_register_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks button_confirm and then text_content. id tracks the current lookup, so a failure names
   * exactly the view not found. If both are absent, only button_confirm is reported.
   */
  @NonNull
  public static DialogItemRegisterTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.button_confirm;
      AppCompatButton buttonConfirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // Reuses the root as the container instead of searching for it, so dialogContainer and
      // getRoot() are the same view, and the root must be a LinearLayoutCompat.
      LinearLayoutCompat dialogContainer = (LinearLayoutCompat) rootView;

      id = ViewIds.text_content;
      AppCompatTextView textContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      return new DialogItemRegisterTipBinding((LinearLayoutCompat) rootView, buttonConfirm,
          dialogContainer, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
