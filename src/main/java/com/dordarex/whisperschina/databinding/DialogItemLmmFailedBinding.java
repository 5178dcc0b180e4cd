/*
 * Binds the LMM failure dialog layout to typed fields: a confirm button, a description, a title
 * and a LinearLayoutCompat root that also serves as dialogContainer. inflate builds the tree from
 * LayoutIds.dialog_item_lmm_failed and passes it to bind. bind resolves the three children by ID
 * and reports the first one that is absent.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class DialogItemLmmFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayoutCompat dialogContainer;

  @NonNull
  public final AppCompatTextView title;

  private DialogItemLmmFailedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton buttonConfirm, @NonNull TextView desc,
      @NonNull LinearLayoutCompat dialogContainer, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.desc = desc;
    this.dialogContainer = dialogContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemLmmFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is never attached by the inflater itself, which keeps attachment under the
   * attachToParent flag. When that flag is true, parent must not be null.
   */
  @NonNull
  public static DialogItemLmmFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_item_lmm_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up button_confirm, then desc, then title, writing each ID into id first. A null result
   * ends the block, and the remembered ID feeds the error message, so a layout missing both desc
   * and title reports only desc.
   */
  @NonNull
  public static DialogItemLmmFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.button_confirm;
      AppCompatButton buttonConfirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = ViewIds.desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // dialogContainer is the root view cast, not a child lookup. It equals getRoot() and
      // requires the layout's root to be a LinearLayoutCompat.
      LinearLayoutCompat dialogContainer = (LinearLayoutCompat) rootView;

      id = ViewIds.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogItemLmmFailedBinding((LinearLayoutCompat) rootView, buttonConfirm, desc,
          dialogContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
