/*
 * Wraps a share dialog with a LinearLayout root holding a share button of the project's
 * RRLeftTextButton class and a cancel button. inflate builds the dialog_wx_share layout and passes
 * its root to bind. bind finds both buttons by id and builds the holder only if both exist;
 * otherwise it reports the missing one.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordarex.whisperschina.uikit.button.RRLeftTextButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogWxShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with this id must be an RRLeftTextButton for the lookup result to be assigned here.
   */
  @NonNull
  public final RRLeftTextButton btShareWX;

  @NonNull
  public final Button cancelBtn;

  private DialogWxShareBinding(@NonNull LinearLayout rootView,
      @NonNull RRLeftTextButton btShareWX, @NonNull Button cancelBtn) {
    this.rootView = rootView;
    this.btShareWX = btShareWX;
    this.cancelBtn = cancelBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params without attaching; attaching is handled by the flag
    // below.
    View root = inflater.inflate(LayoutIds.dialog_wx_share, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxShareBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the failure.
    int id;
    // btShareWX is checked before cancelBtn, so if both are absent the message names btShareWX.
    missingId: {
      id = ViewIds.btShareWX;
      RRLeftTextButton btShareWX = ViewBindings.findChildViewById(rootView, id);
      if (btShareWX == null) {
        break missingId;
      }

      id = ViewIds.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new DialogWxShareBinding((LinearLayout) rootView, btShareWX, cancelBtn);
    }
    // The failing int id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
