/*
 * Gives typed access to the five child views of the LayoutIds.fragment_delivery_edit_username
 * layout: two buttons, an RRCountEditText, a text view and a toolbar. inflate builds the root and
 * passes it to bind, which checks every view and then calls the private constructor; bind may also
 * be called on a tree inflated elsewhere. Field order, constructor order and lookup order all
 * follow the same sequence.
 */
package com.dordarex.whisperschina.feature.luckydraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dordarex.whisperschina.uikit.button.RRTextButton;
import com.dordarex.whisperschina.uikit.edittext.RRCountEditText;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIdConstants;
import androidx.viewbinding.ViewBinding;

public final class FragmentDeliveryEditUsernameBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts it to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final RRTextButton confirmBtn;

  @NonNull
  public final RRCountEditText etUsername;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final Toolbar usernameToolbar;

  private FragmentDeliveryEditUsernameBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBtn, @NonNull RRTextButton confirmBtn,
      @NonNull RRCountEditText etUsername, @NonNull TextView tvToolbar,
      @NonNull Toolbar usernameToolbar) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.etUsername = etUsername;
    this.tvToolbar = tvToolbar;
    this.usernameToolbar = usernameToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryEditUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so no parent-based layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryEditUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root that bind expects;
    // attachment happens below.
    View root = inflater.inflate(LayoutIds.fragment_delivery_edit_username, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryEditUsernameBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = ViewIdConstants.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = ViewIdConstants.confirmBtn;
      RRTextButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = ViewIdConstants.et_username;
      RRCountEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      // tv_toolbar is looked up before username_toolbar. If both are absent, the message names
      // tv_toolbar because the block exits at the first null.
      id = ViewIdConstants.tv_toolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = ViewIdConstants.username_toolbar;
      Toolbar usernameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (usernameToolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; a non-LinearLayout root throws
      // ClassCastException here.
      return new FragmentDeliveryEditUsernameBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          etUsername, tvToolbar, usernameToolbar);
    }
    // Resolves the id left from the failed step into its resource name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: "+(missingId));
    return null;
  }
}
