/*
 * Binds the policy confirmation dialog layout to typed fields: a confirm button, a policy list
 * container, a content text view and a LinearLayoutCompat root that doubles as dialogContainer.
 * inflate builds the tree from LayoutIds.dialog_item_policy_confirm and passes it to bind. bind
 * verifies that each required child is present and reports the first one that is not.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class DialogItemPolicyConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final LinearLayoutCompat dialogContainer;

  @NonNull
  public final LinearLayout llPolicyList;

  @NonNull
  public final AppCompatTextView textContent;

  private DialogItemPolicyConfirmBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton buttonConfirm, @NonNull LinearLayoutCompat dialogContainer,
      @NonNull LinearLayout llPolicyList, @NonNull AppCompatTextView textContent) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.dialogContainer = dialogContainer;
    this.llPolicyList = llPolicyList;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemPolicyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent only if attachToParent is true. parent must be
   * non-null in that case, because addView is called on it directly.
   */
  @NonNull
  public static DialogItemPolicyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_item_policy_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookups is button_confirm, llPolicyList, text_content. id holds the ID being
   * searched, so when one is absent, the block exit carries that ID to the failure message. If
   * button_confirm is missing, the other two are not searched at all.
   */
  @NonNull
  public static DialogItemPolicyConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.button_confirm;
      AppCompatButton buttonConfirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // Not searched for: the root is cast and reused as the container, so dialogContainer and
      // getRoot() return the same object, and the root must be a LinearLayoutCompat.
      LinearLayoutCompat dialogContainer = (LinearLayoutCompat) rootView;

      id = ViewIds.llPolicyList;
      LinearLayout llPolicyList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPolicyList == null) {
        break missingId;
      }

      id = ViewIds.text_content;
      AppCompatTextView textContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      return new DialogItemPolicyConfirmBinding((LinearLayoutCompat) rootView, buttonConfirm,
          dialogContainer, llPolicyList, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
