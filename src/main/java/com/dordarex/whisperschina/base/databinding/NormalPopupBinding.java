/*
 * Gives callers typed fields for the views of the normal_popup layout, so they never look views up
 * by id themselves. Either inflate overload builds the layout and passes its root to bind. bind
 * finds each required child under the root, uses the root FrameLayout itself as frameContainer,
 * and then builds the holder. If a child is missing, binding stops and reports the resource name
 * of the first id not found. The holder keeps only final view references.
 */
package com.dordarex.whisperschina.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.uikit.button.RRPrimaryButton;
import com.dordarex.whisperschina.uikit.button.RRTextButton;
import com.dordarex.whisperschina.uikit.controls.RRCheckBox;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NormalPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurBack;

  @NonNull
  public final RRTextButton cancelBtn;

  @NonNull
  public final RRPrimaryButton confirmBtn;

  @NonNull
  public final FrameLayout descContainer;

  /**
   * Same object as the private rootView, because bind assigns the root here, so the popup's outer
   * frame is also reachable as a public field.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageFilterView logo;

  @NonNull
  public final RRCheckBox neverShowNextTimeCheckBox;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private NormalPopupBinding(@NonNull FrameLayout rootView, @NonNull BlurryLinearLayoutView blurBack,
      @NonNull RRTextButton cancelBtn, @NonNull RRPrimaryButton confirmBtn,
      @NonNull FrameLayout descContainer, @NonNull FrameLayout frameContainer,
      @NonNull ImageFilterView logo, @NonNull RRCheckBox neverShowNextTimeCheckBox,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.blurBack = blurBack;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.descContainer = descContainer;
    this.frameContainer = frameContainer;
    this.logo = logo;
    this.neverShowNextTimeCheckBox = neverShowNextTimeCheckBox;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent, when given, supply layout params without
    // attaching the view. The explicit addView below then attaches the root only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.normal_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the failure.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found.
    // For example, if blur_back is found but cancelBtn is not, id equals ResourceIds.cancelBtn at
    // the failure report. Because lookups run in this fixed order, only the earliest missing view
    // is named when several are absent.
    missingId: {
      id = ResourceIds.blur_back;
      BlurryLinearLayoutView blurBack = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurBack == null) {
        break missingId;
      }

      id = ResourceIds.cancelBtn;
      RRTextButton cancelBtn = (RRTextButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = ResourceIds.confirmBtn;
      RRPrimaryButton confirmBtn = (RRPrimaryButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = ResourceIds.descContainer;
      FrameLayout descContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (descContainer == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the container, so this step cannot fail.
      // The cast requires the layout root to be a FrameLayout, otherwise ClassCastException is
      // thrown.
      FrameLayout frameContainer = (FrameLayout) rootView;

      id = ResourceIds.logo;
      ImageFilterView logo = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ResourceIds.neverShowNextTimeCheckBox;
      RRCheckBox neverShowNextTimeCheckBox = (RRCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (neverShowNextTimeCheckBox == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NormalPopupBinding((FrameLayout) rootView, blurBack, cancelBtn, confirmBtn,
          descContainer, frameContainer, logo, neverShowNextTimeCheckBox, title);
    }
    // Converts the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns normally.
    return null;
  }
}
