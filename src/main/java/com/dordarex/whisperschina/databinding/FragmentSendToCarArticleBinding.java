/*
 * Binds the views of the layout LayoutIds.fragment_send_to_car_article, which pairs a
 * ContentDetailContainView with a recommendation list under a toolbar. inflate creates the tree
 * and passes its root to bind. bind finds six views by id in a fixed order, starting with the
 * content widget and ending with the blur view. A missing id makes bind hand that view's resource
 * name to BindingFailures.fail; otherwise it stores the views in final fields through the private
 * constructor.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.home.homepage.detail.refactor.ContentDetailContainView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSendToCarArticleBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; the layout must use a ConstraintLayout there
   * for bind's cast to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ContentDetailContainView found by id, so bind's cast requires that exact type under
   * content_widget.
   */
  @NonNull
  public final ContentDetailContainView contentWidget;

  @NonNull
  public final RelativeLayout recommendContentContainer;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Plain View, so any widget type under this id is accepted without a cast.
   */
  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final BlurryLinearLayoutView toolbarBlur;

  /**
   * Only bind calls this, after all six lookups return a view.
   */
  private FragmentSendToCarArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentDetailContainView contentWidget,
      @NonNull RelativeLayout recommendContentContainer, @NonNull RecyclerView recommendList,
      @NonNull Toolbar toolbar, @NonNull View toolbarBackground,
      @NonNull BlurryLinearLayoutView toolbarBlur) {
    this.rootView = rootView;
    this.contentWidget = contentWidget;
    this.recommendContentContainer = recommendContentContainer;
    this.recommendList = recommendList;
    this.toolbar = toolbar;
    this.toolbarBackground = toolbarBackground;
    this.toolbarBlur = toolbarBlur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendToCarArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller must attach the returned root and supply its layout params
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendToCarArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the addView below is the only attach step; parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_send_to_car_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendToCarArticleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The lookups stop at the first id with no view, so a layout missing both recommendList and
    // toolbar reports only recommendList, which is checked first.
    missingId: {
      id = ViewIds.content_widget;
      // A view of another class under this id would fail at this cast with ClassCastException
      // rather than reach the missing-view message.
      ContentDetailContainView contentWidget = (ContentDetailContainView) ViewBindings.findChildViewById(rootView, id);
      if (contentWidget == null) {
        break missingId;
      }

      id = ViewIds.recommendContent_container;
      RelativeLayout recommendContentContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (recommendContentContainer == null) {
        break missingId;
      }

      id = ViewIds.recommendList;
      RecyclerView recommendList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbarBackground;
      // No cast is made because the field only needs View.
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = ViewIds.toolbarBlur;
      BlurryLinearLayoutView toolbarBlur = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarBlur == null) {
        break missingId;
      }

      // All six views were found; the root cast needs a ConstraintLayout at the top of the layout.
      return new FragmentSendToCarArticleBinding((ConstraintLayout) rootView, contentWidget,
          recommendContentContainer, recommendList, toolbar, toolbarBackground, toolbarBlur);
    }
    // id still holds the last id tried, which is the one whose view was absent.
    BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
