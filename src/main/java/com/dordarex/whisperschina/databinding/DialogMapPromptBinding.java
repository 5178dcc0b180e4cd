/*
 * Binds a dialog layout whose LinearLayout root holds three Buttons, cancelBtn, navigateToMapBtn
 * and sendToCarBtn, and an ImageView, logo. inflate builds the tree from
 * LayoutIds.dialog_map_prompt and defers to bind, which resolves the four children by ID. The
 * binding is constructed only when none is missing; otherwise the first absent ID goes to
 * BindingFailures.fail with its resource name.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogMapPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button navigateToMapBtn;

  @NonNull
  public final Button sendToCarBtn;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Private; bind is the only caller and supplies children it has already null-checked.
   */
  private DialogMapPromptBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull ImageView logo, @NonNull Button navigateToMapBtn, @NonNull Button sendToCarBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.logo = logo;
    this.navigateToMapBtn = navigateToMapBtn;
    this.sendToCarBtn = sendToCarBtn;
  }

  @NonNull
  public static DialogMapPromptBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // Lookups run cancelBtn, logo, navigateToMapBtn, sendToCarBtn, each only after the previous
      // one succeeds, so with logo and sendToCarBtn both missing the message names ViewIds.logo.
      id = ViewIds.cancelBtn;
      Button cancelBtn = (Button) ViewBindings.findChildViewById(view, id);
      if (cancelBtn != null) {
        id = ViewIds.logo;
        ImageView logo = (ImageView) ViewBindings.findChildViewById(view, id);
        if (logo != null) {
          id = ViewIds.navigateToMapBtn;
          Button navigateToMapBtn = (Button) ViewBindings.findChildViewById(view, id);
          if (navigateToMapBtn != null) {
            id = ViewIds.sendToCarBtn;
            Button sendToCarBtn = (Button) ViewBindings.findChildViewById(view, id);
            if (sendToCarBtn != null) {
              // The root cast requires the layout's top element to be a LinearLayout or a
              // subclass; otherwise ClassCastException is thrown.
              return new DialogMapPromptBinding((LinearLayout) view, cancelBtn, logo,
                  navigateToMapBtn, sendToCarBtn);
            }
          }
        }
      }
      break missingId;
    }
    BindingFailures.fail("Missing required view with ID: " + view.getResources().getResourceName(id));
    return null;
  }

  @NonNull
  public static DialogMapPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view, not the parent, is what bind receives.
    View view = inflater.inflate(LayoutIds.dialog_map_prompt, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
