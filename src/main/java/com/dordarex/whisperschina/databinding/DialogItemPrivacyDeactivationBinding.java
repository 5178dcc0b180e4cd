/*
 * Binds the privacy deactivation dialog layout to typed fields: a confirm button, a linkToBrowse
 * text view, a content text view and a LinearLayoutCompat root that is also exposed as
 * dialogContainer. inflate builds the tree from LayoutIds.dialog_item_privacy_deactivation and
 * passes it to bind. bind resolves each child by ID and reports the first one missing.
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

public final class DialogItemPrivacyDeactivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final LinearLayoutCompat dialogContainer;

  @NonNull
  public final AppCompatTextView linkToBrowse;

  @NonNull
  public final AppCompatTextView textContent;

  private DialogItemPrivacyDeactivationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton buttonConfirm, @NonNull LinearLayoutCompat dialogContainer,
      @NonNull AppCompatTextView linkToBrowse, @NonNull AppCompatTextView textContent) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.dialogContainer = dialogContainer;
    this.linkToBrowse = linkToBrowse;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemPrivacyDeactivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call. Attachment happens only through the
   * explicit addView, which requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogItemPrivacyDeactivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_item_privacy_deactivation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches button_confirm, linkToBrowse and text_content in that order, recording each ID in id
   * before the lookup. On the first null, control leaves the block and that ID names the missing
   * view, for example linkToBrowse when only it is absent.
   */
  @NonNull
  public static DialogItemPrivacyDeactivationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.button_confirm;
      AppCompatButton buttonConfirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // The root, cast rather than looked up, becomes dialogContainer. A root of any other class
      // than LinearLayoutCompat throws ClassCastException here.
      LinearLayoutCompat dialogContainer = (LinearLayoutCompat) rootView;

      id = ViewIds.linkToBrowse;
      AppCompatTextView linkToBrowse = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (linkToBrowse == null) {
        break missingId;
      }

      id = ViewIds.text_content;
      AppCompatTextView textContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      return new DialogItemPrivacyDeactivationBinding((LinearLayoutCompat) rootView, buttonConfirm,
          dialogContainer, linkToBrowse, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
