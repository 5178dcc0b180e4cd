/*
 * Binds the fragment_departure_plan layout into typed final fields. inflate builds the view tree
 * and passes its root to bind, which collects six required children and wraps the included content
 * section in its own LayoutDeparturePlanBinding. When every lookup succeeds it returns an
 * instance; otherwise it reports, by resource name, the first id found missing in lookup order.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentDeparturePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurLayout;

  /**
   * Holds a nested binding rather than a View, so the included section's children are reached
   * through that object's fields.
   */
  @NonNull
  public final LayoutDeparturePlanBinding content;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView info;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private FragmentDeparturePlanBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final BlurryLinearLayoutView blurLayout,
      @NonNull final LayoutDeparturePlanBinding content,
      @NonNull final LinearLayout contentContainer, @NonNull final ImageView info,
      @NonNull final Toolbar toolbar, @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.blurLayout = blurLayout;
    this.content = content;
    this.contentContainer = contentContainer;
    this.info = info;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeparturePlanBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeparturePlanBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout params only; attachment is done by hand below, so bind receives the
    // layout root in both branches.
    final View root = inflater.inflate(LayoutIds.fragment_departure_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeparturePlanBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.blurLayout;
      final BlurryLinearLayoutView blurLayout = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
        break missingId;
      }

      id = ViewIds.content;
      // Looked up as a plain View because it is only handed to the nested bind, which resolves the
      // included layout's own children.
      final View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested bind runs before contentContainer and the later ids are checked, so a problem
      // inside the included layout surfaces from that binding first.
      final LayoutDeparturePlanBinding bindingContent = LayoutDeparturePlanBinding.bind(content);

      id = ViewIds.contentContainer;
      final LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.info;
      final ImageView info = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      final TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Stores the content binding, not its raw view; the root cast throws ClassCastException if
      // the top element is not a ConstraintLayout.
      return new FragmentDeparturePlanBinding((ConstraintLayout) rootView, blurLayout,
          bindingContent, contentContainer, info, toolbar, tvTitle);
    }
    // id still holds the constant of the step that broke out. A missing info view, for example, is
    // reported by its own name even though blurLayout and content were already found.
    final String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
