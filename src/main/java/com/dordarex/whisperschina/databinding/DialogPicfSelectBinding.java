/*
 * Binds a selection dialog whose root is a LinearLayoutCompat holding a confirm button, a title
 * and a content text view, and a WheelView. The inflate overloads inflate the layout and pass its
 * root to bind, the only place a binding is built. bind resolves each child by ID and stops at the
 * first one not found. dialogContainer is not looked up; it is the root itself, so rootView and
 * dialogContainer refer to the same view.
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

import com.dordarex.whisperschina.widget.WheelView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPicfSelectBinding implements ViewBinding {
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

  @NonNull
  public final WheelView viewWheel;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  public static DialogPicfSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private DialogPicfSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton buttonConfirm, @NonNull LinearLayoutCompat dialogContainer,
      @NonNull AppCompatTextView textContent, @NonNull AppCompatTextView textTitle,
      @NonNull WheelView viewWheel) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.dialogContainer = dialogContainer;
    this.textContent = textContent;
    this.textTitle = textTitle;
    this.viewWheel = viewWheel;
  }

  /**
   * The root has to be a LinearLayoutCompat, because it is cast both for dialogContainer and for
   * the constructor. For example, if text_title is absent, id still equals ViewIds.text_title when
   * the block is left, and viewWheel is never looked up.
   */
  public static DialogPicfSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.button_confirm;
      AppCompatButton buttonConfirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // The root is taken directly, so this step cannot fail. id still holds button_confirm here,
      // but that only matters if a later lookup reassigns it and fails.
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

      id = ViewIds.viewWheel;
      WheelView viewWheel = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (viewWheel == null) {
        break missingId;
      }

      return new DialogPicfSelectBinding((LinearLayoutCompat) rootView, buttonConfirm,
          dialogContainer, textContent, textTitle, viewWheel);
    }
    // The failing ID is turned into its resource name for the message given to BindingFailures.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static DialogPicfSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params, because attaching is done by hand. addView
    // runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.dialog_picf_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
