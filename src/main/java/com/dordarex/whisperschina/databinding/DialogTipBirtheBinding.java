/*
 * Binds the dialog_tip_birthe layout to a holder for a confirm Button and two TextViews for the
 * birth title and content, with a ConstraintLayout root. Each inflate overload inflates the layout
 * and passes its root to bind. bind finds btn_confirm, tv_birth_content and tv_birth_title in that
 * order. It returns a fully populated holder or reports the first missing id to BindingFailures.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogTipBirtheBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvBirthContent;

  @NonNull
  public final TextView tvBirthTitle;

  /**
   * All fields are final and assigned once here, so the view references in a holder never change
   * after bind returns it.
   */
  private DialogTipBirtheBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull TextView tvBirthContent, @NonNull TextView tvBirthTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvBirthContent = tvBirthContent;
    this.tvBirthTitle = tvBirthTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBirtheBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is for callers with no container, such as a dialog that sets its own content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBirtheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_tip_birthe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBirtheBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any null lookup jump straight to the failure path with id still set
    // to the id that failed.
    missingId: {
      id = ViewIds.btn_confirm;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_birth_content;
      TextView tvBirthContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBirthContent == null) {
        break missingId;
      }

      id = ViewIds.tv_birth_title;
      TextView tvBirthTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBirthTitle == null) {
        break missingId;
      }

      return new DialogTipBirtheBinding((ConstraintLayout) rootView, btnConfirm, tvBirthContent,
          tvBirthTitle);
    }
    // The message concatenates the fixed prefix with the resource name, so a missing confirm
    // button is reported under the full name of btn_confirm.
    BindingFailures.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    return null;
  }
}
