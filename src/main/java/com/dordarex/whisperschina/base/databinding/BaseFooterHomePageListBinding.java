/*
 * Wraps the inflated load-more footer layout so callers get its RelativeLayout root and child
 * views as typed final fields. Either inflate overload builds the view tree and hands it to bind,
 * or a caller can bind a view it already inflated. bind resolves each required child id in turn
 * and constructs the binding only when all of them are present. The rlLoadMore field and getRoot
 * return the same root object.
 */
package com.dordarex.whisperschina.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseFooterHomePageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLoadMoreContainer;

  /**
   * Holds the same object as rootView; bind takes it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlLoadMore;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final View vLeftLine;

  @NonNull
  public final View vRightLine;

  /**
   * Private, so instances come only from bind, which has already checked every field for null.
   */
  private BaseFooterHomePageListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLoadMoreContainer, @NonNull RelativeLayout rlLoadMore,
      @NonNull TextView textContent, @NonNull View vLeftLine, @NonNull View vRightLine) {
    this.rootView = rootView;
    this.llLoadMoreContainer = llLoadMoreContainer;
    this.rlLoadMore = rlLoadMore;
    this.textContent = textContent;
    this.vLeftLine = vLeftLine;
    this.vRightLine = vRightLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFooterHomePageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFooterHomePageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attaching is done by
    // hand below. Calling with attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(LayoutIds.base_footer_home_page_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFooterHomePageListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves the id
    // of the first missing child for the error message. For example, if ll_load_more_container is
    // found but text_content is not, the message names text_content.
    missingId: {
      id = ResourceIds.ll_load_more_container;
      LinearLayout llLoadMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLoadMoreContainer == null) {
        break missingId;
      }

      // The lookup helper searches only the views below the root, so the root is cast instead. The
      // cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlLoadMore = (RelativeLayout) rootView;

      id = ResourceIds.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = ResourceIds.v_left_line;
      View vLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (vLeftLine == null) {
        break missingId;
      }

      id = ResourceIds.v_right_line;
      View vRightLine = ViewBindings.findChildViewById(rootView, id);
      if (vRightLine == null) {
        break missingId;
      }

      return new BaseFooterHomePageListBinding((RelativeLayout) rootView, llLoadMoreContainer,
          rlLoadMore, textContent, vLeftLine, vRightLine);
    }
    // Reached only when a required child was not found; the resource name of the id left in id
    // goes into the message.
    BindingFailures.fail("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    // Runs only if fail returns instead of throwing.
    return null;
  }
}
