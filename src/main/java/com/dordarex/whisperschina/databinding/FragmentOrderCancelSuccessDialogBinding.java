/*
 * Binds a dialog layout's five views, a backdrop, logo, button and two texts, to fields over a
 * FrameLayout root. inflate builds the tree and bind finds each required view, failing on the
 * first missing id with its resource name; otherwise it returns the filled holder.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentOrderCancelSuccessDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class under the blur_back id satisfies bind, unlike the typed
   * fields below, whose casts throw on a mismatched class.
   */
  public final View blurBack;

  public final ImageView logo;

  public final Button okBtn;

  public final TextView successDesc;

  public final TextView successTitle;

  private FragmentOrderCancelSuccessDialogBinding(FrameLayout rootView,
      View blurBack, ImageView logo, Button okBtn,
      TextView successDesc, TextView successTitle) {
    this.rootView = rootView;
    this.blurBack = blurBack;
    this.logo = logo;
    this.okBtn = okBtn;
    this.successDesc = successDesc;
    this.successTitle = successTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentOrderCancelSuccessDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOrderCancelSuccessDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root comes back; a true attachToParent calls
    // addView on parent, which must then be non-null.
    View root = inflater.inflate(LayoutIds.fragment_order_cancel_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrderCancelSuccessDialogBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking here leaves id naming the first absent
    // view; if blur_back and logo exist but okBtn does not, the message names okBtn.
    missingId: {
      id = ViewIds.blur_back;
      // No cast is applied here, so any view found under this id is accepted.
      View blurBack = ViewBindings.findChildViewById(rootView, id);
      if (blurBack == null) {
        break missingId;
      }

      id = ViewIds.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ViewIds.okBtn;
      Button okBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = ViewIds.success_desc;
      TextView successDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (successDesc == null) {
        break missingId;
      }

      id = ViewIds.success_title;
      TextView successTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      return new FragmentOrderCancelSuccessDialogBinding((FrameLayout) rootView, blurBack, logo,
          okBtn, successDesc, successTitle);
    }
    // getResourceName gives the readable id for the message; if BindingFailures.fail returns, bind
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: "+missingId);
    return null;
  }
}
