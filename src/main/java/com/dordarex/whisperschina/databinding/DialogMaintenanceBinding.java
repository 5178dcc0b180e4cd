/*
 * Gives typed references to the views of a dialog layout whose root is a ConstraintLayout. inflate
 * builds the tree from LayoutIds.dialog_maintenance and passes it to bind, which looks up seven
 * children by ID in a fixed nesting order and builds the instance once all are found. The first ID
 * that resolves to null is reported to BindingFailures.fail. The root is stored twice, as rootView
 * and as frameContainer, so both fields hold one object.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.uikit.button.RRPrimaryButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogMaintenanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Expected to be a BlurryLinearLayoutView under ViewIds.blur_back; any other view class there
   * makes the cast in bind fail.
   */
  @NonNull
  public final BlurryLinearLayoutView blurBack;

  @NonNull
  public final RRPrimaryButton confirmBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout dialogBackground;

  /**
   * Not looked up by ID: bind fills it with the root view, so it is the same object returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout frameContainer;

  @NonNull
  public final NestedScrollView scrollDesc;

  @NonNull
  public final TextView title;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Takes the root and frameContainer as separate arguments, though bind passes one view for both.
   */
  private DialogMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurryLinearLayoutView blurBack, @NonNull RRPrimaryButton confirmBtn,
      @NonNull LinearLayout container, @NonNull TextView desc,
      @NonNull LinearLayout dialogBackground, @NonNull ConstraintLayout frameContainer,
      @NonNull NestedScrollView scrollDesc, @NonNull TextView title) {
    this.rootView = rootView;
    this.blurBack = blurBack;
    this.confirmBtn = confirmBtn;
    this.container = container;
    this.desc = desc;
    this.dialogBackground = dialogBackground;
    this.frameContainer = frameContainer;
    this.scrollDesc = scrollDesc;
    this.title = title;
  }

  @NonNull
  public static DialogMaintenanceBinding bind(@NonNull View view) {
    int id;
    // Each lookup nests inside the previous one's null check, so they run in the order blur_back,
    // confirmBtn, container, desc, dialog_background, scroll_desc, title and stop at the first
    // miss; if desc and title are both absent, id still holds ViewIds.desc when the break runs.
    missingId: {
      id = ViewIds.blur_back;
      BlurryLinearLayoutView blurBack = (BlurryLinearLayoutView) ViewBindings.findChildViewById(view, id);
      if (blurBack != null) {
        id = ViewIds.confirmBtn;
        RRPrimaryButton confirmBtn = (RRPrimaryButton) ViewBindings.findChildViewById(view, id);
        if (confirmBtn != null) {
          id = ViewIds.container;
          LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
          if (container != null) {
            id = ViewIds.desc;
            TextView desc = (TextView) ViewBindings.findChildViewById(view, id);
            if (desc != null) {
              id = ViewIds.dialog_background;
              LinearLayout dialogBackground = (LinearLayout) ViewBindings.findChildViewById(view, id);
              if (dialogBackground != null) {
                // The frame container is the root view itself.
                ConstraintLayout frameContainer = (ConstraintLayout) view;
                id = ViewIds.scroll_desc;
                NestedScrollView scrollDesc = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                if (scrollDesc != null) {
                  id = ViewIds.title;
                  TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                  if (title != null) {
                    return new DialogMaintenanceBinding(frameContainer, blurBack,
                        confirmBtn, container, desc, dialogBackground, frameContainer, scrollDesc,
                        title);
                  }
                }
              }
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
  public static DialogMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params for the ConstraintLayout
    // root without attaching it; attachment, which needs a non-null parent, happens below.
    View view = inflater.inflate(LayoutIds.dialog_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
