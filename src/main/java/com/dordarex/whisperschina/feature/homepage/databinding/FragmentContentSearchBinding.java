/*
 * Binds the content search screen's layout, giving typed access to fourteen child views. These
 * include the search bar parts, a Compose history view, the category error views, and a tab layout
 * with its pager. inflate builds the layout detached and passes the new root to bind; callers
 * holding an inflated view can call bind directly. bind looks the children up one by one in
 * declaration order. It creates the holder only when all fourteen are present, and otherwise
 * reports the first missing ID through BindingFailures.fail. Because every field is final and
 * checked before construction, code using a holder can dereference any field without a null check.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.uikit.button.RRTextButton;
import com.dordarex.whisperschina.widget.EdgeTransparentView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class FragmentContentSearchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind requires the root to be a ConstraintLayout and throws
   * ClassCastException otherwise.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurHeader;

  @NonNull
  public final RRTextButton btnCancel;

  @NonNull
  public final ComposeView composeHistory;

  @NonNull
  public final FrameLayout frameCategoryError;

  @NonNull
  public final ConstraintLayout layoutSearchBar;

  @NonNull
  public final ConstraintLayout layoutSearchResult;

  /**
   * Typed as plain View with no cast in bind, so the layout may use any view class for this ID.
   */
  @NonNull
  public final View searchBarBackground;

  @NonNull
  public final Space searchBarBottom;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchTextInputLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final EdgeTransparentView tabLayoutMask;

  /**
   * Also a plain View, so any view class is accepted for this ID, while frameCategoryError must be
   * a FrameLayout.
   */
  @NonNull
  public final View viewCategoryError;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so a holder exists only after bind has found all fourteen views. The argument order
   * must match the field list used by the return statement in bind.
   */
  private FragmentContentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurryLinearLayoutView blurHeader, @NonNull RRTextButton btnCancel,
      @NonNull ComposeView composeHistory, @NonNull FrameLayout frameCategoryError,
      @NonNull ConstraintLayout layoutSearchBar, @NonNull ConstraintLayout layoutSearchResult,
      @NonNull View searchBarBackground, @NonNull Space searchBarBottom,
      @NonNull TextInputEditText searchEditText, @NonNull TextInputLayout searchTextInputLayout,
      @NonNull TabLayout tabLayout, @NonNull EdgeTransparentView tabLayoutMask,
      @NonNull View viewCategoryError, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.blurHeader = blurHeader;
    this.btnCancel = btnCancel;
    this.composeHistory = composeHistory;
    this.frameCategoryError = frameCategoryError;
    this.layoutSearchBar = layoutSearchBar;
    this.layoutSearchResult = layoutSearchResult;
    this.searchBarBackground = searchBarBackground;
    this.searchBarBottom = searchBarBottom;
    this.searchEditText = searchEditText;
    this.searchTextInputLayout = searchTextInputLayout;
    this.tabLayout = tabLayout;
    this.tabLayoutMask = tabLayoutMask;
    this.viewCategoryError = viewCategoryError;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes produce no layout parameters until it
   * is added to a container.
   */
  public static FragmentContentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentContentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout. With true, inflate would return parent, and
    // bind would search the parent's children.
    View root = inflater.inflate(LayoutIds.fragment_content_search, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentContentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, the ID is stored in id, so a break leaves id naming the view that was
    // not found. Lookups after that point are skipped. For example, if the first five views
    // resolve but search_bar_background is missing, the message names search_bar_background, and
    // the last eight IDs are never searched.
    missingId: {
      id = ViewIds5.blur_header;
      BlurryLinearLayoutView blurHeader =
          (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (blurHeader == null) {
        break missingId;
      }

      id = ViewIds5.btn_cancel;
      RRTextButton btnCancel = (RRTextButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds5.compose_history;
      ComposeView composeHistory = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeHistory == null) {
        break missingId;
      }

      id = ViewIds5.frame_category_error;
      FrameLayout frameCategoryError = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameCategoryError == null) {
        break missingId;
      }

      id = ViewIds5.layout_search_bar;
      // Unlike the root, this child must itself be a ConstraintLayout, or the cast throws
      // ClassCastException. The same holds for layoutSearchResult below.
      ConstraintLayout layoutSearchBar =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }

      id = ViewIds5.layout_search_result;
      ConstraintLayout layoutSearchResult =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchResult == null) {
        break missingId;
      }

      id = ViewIds5.search_bar_background;
      // No cast is needed because the field type is View, so this check can fail only on absence,
      // not on type.
      View searchBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBarBackground == null) {
        break missingId;
      }

      id = ViewIds5.search_bar_bottom;
      Space searchBarBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (searchBarBottom == null) {
        break missingId;
      }

      id = ViewIds5.search_edit_text;
      TextInputEditText searchEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = ViewIds5.searchTextInputLayout;
      TextInputLayout searchTextInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchTextInputLayout == null) {
        break missingId;
      }

      id = ViewIds5.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds5.tabLayoutMask;
      EdgeTransparentView tabLayoutMask =
          (EdgeTransparentView) ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMask == null) {
        break missingId;
      }

      id = ViewIds5.view_category_error;
      // No cast here either, so only a missing view, not a wrong type, triggers the break.
      View viewCategoryError = ViewBindings.findChildViewById(rootView, id);
      if (viewCategoryError == null) {
        break missingId;
      }

      id = ViewIds5.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Two of them, layoutSearchBar and
      // layoutSearchResult, share the same type, so swapping them would compile without error.
      return new FragmentContentSearchBinding((ConstraintLayout) rootView, blurHeader, btnCancel,
          composeHistory, frameCategoryError, layoutSearchBar, layoutSearchResult,
          searchBarBackground, searchBarBottom, searchEditText, searchTextInputLayout, tabLayout,
          tabLayoutMask, viewCategoryError, viewPager);
    }
    // getResourceName maps the int ID back to its package:type/entry name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns normally, and in that case the caller gets
    // null.
    return null;
  }
}
