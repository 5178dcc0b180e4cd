/*
 * Binds the dialog_system_settings layout to a holder with two RRTextButtons (tvCancel and
 * tvSettings) and two TextViews (tvMsg and tvTitle) under a ConstraintLayout root. The inflate
 * overloads build the view tree and delegate to bind, which is the only path to the private
 * constructor. bind performs four lookups in order and stops at the first one that returns null.
 * It then reports that view's id instead of building a partial holder.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.uikit.button.RRTextButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogSystemSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RRTextButton tvCancel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final RRTextButton tvSettings;

  @NonNull
  public final TextView tvTitle;

  private DialogSystemSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RRTextButton tvCancel, @NonNull TextView tvMsg, @NonNull RRTextButton tvSettings,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
    this.tvSettings = tvSettings;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSystemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, so bind
    // always receives the view that owns the children.
    View root = inflater.inflate(LayoutIds.dialog_system_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemSettingsBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so the failure message names the view that
    // was not found. For example, if tvCancel and tvMsg resolve but tvSettings does not,
    // ViewIds.tvSettings is reported and tvTitle is never searched.
    int id;
    missingId: {
      id = ViewIds.tvCancel;
      RRTextButton tvCancel = (RRTextButton) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tvMsg;
      TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = ViewIds.tvSettings;
      RRTextButton tvSettings = (RRTextButton) ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The four views are passed in constructor order, which differs from no lookup order here,
      // so the two lists must stay aligned if a view is added.
      return new DialogSystemSettingsBinding((ConstraintLayout) rootView, tvCancel, tvMsg,
          tvSettings, tvTitle);
    }
    BindingFailures.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    return null;
  }
}
