/*
 * Holds typed references to the views of the category dialog layout so callers avoid repeated ID
 * lookups. The inflate methods create the layout and pass its root to bind; bind can also be
 * called on an existing view. bind looks up three child views in a fixed order and builds the
 * holder only when all three are found; otherwise it reports the first ID it could not resolve.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class DialogHomePageCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurBack;

  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final ImageButton closeBtn;

  private DialogHomePageCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurryLinearLayoutView blurBack, @NonNull RecyclerView categoriesList,
      @NonNull ImageButton closeBtn) {
    this.rootView = rootView;
    this.blurBack = blurBack;
    this.categoriesList = categoriesList;
    this.closeBtn = closeBtn;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, matching the cast
   * made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent from which to build layout parameters, so the
   * root's own layout attributes are not applied until the view is added to a container.
   */
  public static DialogHomePageCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogHomePageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because passing true would make inflate return parent, and bind
    // would then search the wrong root.
    View root = inflater.inflate(LayoutIds.dialog_home_page_category, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogHomePageCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if blur_back is found but categories_list is not, the message
    // names categories_list and closeBtn is never looked up.
    missingId: {
      id = ViewIds5.blur_back;
      BlurryLinearLayoutView blurBack =
          (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurBack == null) {
        break missingId;
      }

      id = ViewIds5.categories_list;
      RecyclerView categoriesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      id = ViewIds5.closeBtn;
      ImageButton closeBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      return new DialogHomePageCategoryBinding((ConstraintLayout) rootView, blurBack, categoriesList,
          closeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns normally; the caller then gets null.
    return null;
  }
}
