/*
 * Binds the lucky draw detail status layout, a ConstraintLayout holding a status TextView, an
 * ImageView and a sub-line TextView, to typed fields. Both inflate overloads hand the tree to
 * bind, which looks up three children by id and reuses the root for statusLayout. The object is
 * constructed only after every lookup succeeds. Otherwise the resource name of the first missing
 * id is passed to BindingFailures.fail.
 */
package com.dordarex.whisperschina.feature.luckydraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIdConstants;

public final class LayoutLuckyDrawDetailStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusImg;

  /**
   * Never looked up by id, so no missing-view check applies to it; its value depends only on the
   * cast of rootView in bind.
   */
  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView statusSubLine;

  private LayoutLuckyDrawDetailStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView status, @NonNull ImageView statusImg,
      @NonNull ConstraintLayout statusLayout, @NonNull TextView statusSubLine) {
    this.rootView = rootView;
    this.status = status;
    this.statusImg = statusImg;
    this.statusLayout = statusLayout;
    this.statusSubLine = statusSubLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuckyDrawDetailStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuckyDrawDetailStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params. The optional addView attaches
    // the view, and bind always gets the inflated ConstraintLayout.
    View root = inflater.inflate(LayoutIds.layout_lucky_draw_detail_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuckyDrawDetailStatusBinding bind(@NonNull View rootView) {
    int id;
    // If status is found but statusImg is not, the break leaves id at ViewIdConstants.statusImg,
    // and the statusLayout cast and the statusSubLine lookup are skipped.
    missingId: {
      id = ViewIdConstants.status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = ViewIdConstants.statusImg;
      ImageView statusImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      // The root view itself is the status layout
      ConstraintLayout statusLayout = (ConstraintLayout) rootView;

      id = ViewIdConstants.statusSubLine;
      TextView statusSubLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusSubLine == null) {
        break missingId;
      }

      // rootView is passed twice, so getRoot() and statusLayout refer to a single view. A root of
      // another type has already failed the statusLayout cast before statusSubLine is looked up.
      return new LayoutLuckyDrawDetailStatusBinding((ConstraintLayout) rootView, status, statusImg,
          statusLayout, statusSubLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
