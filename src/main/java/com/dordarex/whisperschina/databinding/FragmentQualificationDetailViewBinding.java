/*
 * Maps the fragment_qualification_detail_view layout onto a binding with three required views
 * under a LinearLayoutCompat root. inflate builds the tree and calls bind. bind finds
 * qualificationImageView, toolbar and tv_title in turn, and constructs the binding only when none
 * of them is null. Otherwise it reports the name of the first missing id.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.dordarex.whisperschina.widget.CustomEllipsisTextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentQualificationDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView qualificationImageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomEllipsisTextView tvTitle;

  /**
   * Every argument comes from bind and has already been checked for null.
   */
  private FragmentQualificationDetailViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView qualificationImageView, @NonNull Toolbar toolbar,
      @NonNull CustomEllipsisTextView tvTitle) {
    this.rootView = rootView;
    this.qualificationImageView = qualificationImageView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQualificationDetailViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualificationDetailViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only provides layout params. Attaching is done separately below, so that bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(LayoutIds.fragment_qualification_detail_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualificationDetailViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.qualificationImageView;
      ImageView qualificationImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qualificationImageView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      CustomEllipsisTextView tvTitle =
          (CustomEllipsisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new FragmentQualificationDetailViewBinding((LinearLayoutCompat) rootView,
          qualificationImageView, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
