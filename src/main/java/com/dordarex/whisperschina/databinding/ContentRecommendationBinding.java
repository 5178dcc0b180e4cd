/*
 * Binds the content_recommendation layout. inflate builds the view tree from the layout resource
 * and hands its root to bind. bind looks up the title text view and the RecyclerView beneath the
 * root and stores them, with the root cast to ConstraintLayout, in final fields. A missing child
 * stops the binding, and its resource name is reported through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentRecommendationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView recTitle;

  @NonNull
  public final RecyclerView recommendView;

  private ContentRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recTitle, @NonNull RecyclerView recommendView) {
    this.rootView = rootView;
    this.recTitle = recTitle;
    this.recommendView = recommendView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form: the root gets no layout parameters from a container.
   */
  public static ContentRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching, so the optional addView below is the only place the view
    // joins the parent.
    View root = inflater.inflate(LayoutIds.content_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentRecommendationBinding bind(@NonNull View rootView) {
    // On an early exit, id holds the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.recTitle;
      TextView recTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recTitle == null) {
        break missingId;
      }

      // Checked after recTitle, so when both are absent the reported id is recTitle's.
      id = ViewIds.recommendView;
      RecyclerView recommendView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recommendView == null) {
        break missingId;
      }

      return new ContentRecommendationBinding((ConstraintLayout) rootView, recTitle,
          recommendView);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
