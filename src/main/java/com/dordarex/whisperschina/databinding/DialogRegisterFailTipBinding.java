/*
 * Binds a tip dialog whose LinearLayoutCompat root holds a confirm button and two
 * AppCompatTextView fields, a title and content. The inflate overloads inflate the layout and pass
 * the root to bind, where the binding is built. bind resolves the button and both text views by ID
 * and uses the root itself as dialogContainer. A missing child stops the lookups and is reported
 * by resource name.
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
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRegisterFailTipBinding implements ViewBinding {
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

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  public static DialogRegisterFailTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private DialogRegisterFailTipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton buttonConfirm, @NonNull LinearLayoutCompat dialogContainer,
      @NonNull AppCompatTextView textContent, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.dialogContainer = dialogContainer;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  /**
   * There are three lookups in the order button_confirm, text_content, text_title; the first null
   * exits the block with id still set to that view's ID. The root is cast to LinearLayoutCompat
   * twice, so any other root type fails with a cast error.
   */
  public static DialogRegisterFailTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.button_confirm;
      AppCompatButton buttonConfirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // No lookup is made here; the container is the root view, so this step never breaks out and
      // id is left as it was.
      LinearLayoutCompat dialogContainer = (LinearLayoutCompat) rootView;

      id = ViewIds.text_content;
      AppCompatTextView textContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogRegisterFailTipBinding((LinearLayoutCompat) rootView, buttonConfirm,
          dialogContainer, textContent, textTitle);
    }
    // The resource name of the failing ID goes into the message for BindingFailures.fail.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static DialogRegisterFailTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView, and then bind runs on the same
    // root. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.dialog_register_fail_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
