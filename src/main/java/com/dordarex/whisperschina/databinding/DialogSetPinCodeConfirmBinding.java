/*
 * Turns the dialog_set_pin_code_confirm layout into one object holding typed references to its
 * title and content TextViews and its neverShowUpdate RRCheckBox. Both inflate overloads inflate
 * the layout and then hand the root to bind, and bind can also be called on a root that is already
 * inflated. bind looks each child up by id in a fixed order and builds an instance only when all
 * three are found. If one is missing, it reports the first missing id through BindingFailures. The
 * layout root must be a LinearLayoutCompat, because bind casts it to that type.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dordarex.whisperschina.uikit.controls.RRCheckBox;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogSetPinCodeConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RRCheckBox neverShowUpdate;

  @NonNull
  public final TextView title;

  /**
   * Private, so an instance exists only after bind has found every child view.
   */
  private DialogSetPinCodeConfirmBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView content, @NonNull RRCheckBox neverShowUpdate, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.neverShowUpdate = neverShowUpdate;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPinCodeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPinCodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is false, so the inflater can still build layout params
    // from the parent but returns the layout's own root, which bind needs. A true attachToParent
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(LayoutIds.dialog_set_pin_code_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPinCodeConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.neverShowUpdate;
      RRCheckBox neverShowUpdate = (RRCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (neverShowUpdate == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogSetPinCodeConfirmBinding((LinearLayoutCompat) rootView, content,
          neverShowUpdate, title);
    }
    BindingFailures.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    return null;
  }
}
