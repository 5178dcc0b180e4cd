/*
 * Gives typed access to four child views of one inflated layout. inflate builds
 * LayoutIds.list_item_recommendation and hands the root to bind. bind resolves contentType,
 * headLine, recBackground and recBackgroundImg in that order and wraps them with the
 * ConstraintLayout root. The first one not found ends the lookups, and its resource name is passed
 * to BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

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
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemRecommendationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentType;

  @NonNull
  public final TextView headLine;

  /**
   * Held as a plain View, since bind does not cast it.
   */
  @NonNull
  public final View recBackground;

  @NonNull
  public final ImageView recBackgroundImg;

  private ListItemRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentType, @NonNull TextView headLine, @NonNull View recBackground,
      @NonNull ImageView recBackgroundImg) {
    this.rootView = rootView;
    this.contentType = contentType;
    this.headLine = headLine;
    this.recBackground = recBackground;
    this.recBackgroundImg = recBackgroundImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout's root for bind's cast; the parent only
    // supplies layout params unless attachToParent adds the view afterwards.
    View root = inflater.inflate(LayoutIds.list_item_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRecommendationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the failure report after this block.
    int id;
    // Lookup order fixes which id is reported. Example: if contentType and headLine resolve but
    // recBackground and recBackgroundImg do not, id is ViewIds.recBackground at the break.
    missingId: {
      id = ViewIds.contentType;
      TextView contentType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentType == null) {
        break missingId;
      }

      id = ViewIds.headLine;
      TextView headLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headLine == null) {
        break missingId;
      }

      id = ViewIds.recBackground;
      View recBackground = ViewBindings.findChildViewById(rootView, id);
      if (recBackground == null) {
        break missingId;
      }

      id = ViewIds.recBackgroundImg;
      ImageView recBackgroundImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (recBackgroundImg == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new ListItemRecommendationBinding((ConstraintLayout) rootView, contentType, headLine,
          recBackground, recBackgroundImg);
    }
    // getResourceName converts the last attempted id into its package:type/entry name for the
    // report.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
