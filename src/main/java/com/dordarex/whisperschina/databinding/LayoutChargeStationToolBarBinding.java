/*
 * Gives typed access to a layout_charge_station_tool_bar view tree: a ConstraintLayout root
 * holding a Toolbar, a close icon and a search row made of a TextInputLayout, its
 * TextInputEditText and a cancel text button. inflate builds the view tree and passes it to bind,
 * which resolves six child IDs in a fixed order and returns a binding only when all of them are
 * present. The private constructor only stores the found views, so the public fields are never
 * null on a returned binding.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dordarex.whisperschina.uikit.button.RRTextButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A view binding for {@code R.layout.layout_charge_station_tool_bar}. */
public final class LayoutChargeStationToolBarBinding implements ViewBinding {
  /**
   * The view handed to bind; bind casts it to ConstraintLayout, so a layout with another root
   * class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RRTextButton buttonCancelSearch;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchTextInputLayout;

  @NonNull
  public final Toolbar toolbar;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates a new view binding for the given LayoutInflater. */
  @Nullable
  public static LayoutChargeStationToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from any container, and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  private LayoutChargeStationToolBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RRTextButton buttonCancelSearch, @NonNull AppCompatImageView buttonClose,
      @NonNull LinearLayout layoutSearch, @NonNull TextInputEditText searchEditText,
      @NonNull TextInputLayout searchTextInputLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonCancelSearch = buttonCancelSearch;
    this.buttonClose = buttonClose;
    this.layoutSearch = layoutSearch;
    this.searchEditText = searchEditText;
    this.searchTextInputLayout = searchTextInputLayout;
    this.toolbar = toolbar;
  }

  /**
   * Binds a view that has the same ID as {@code R.layout.layout_charge_station_tool_bar}.
   *
   * @param view The view corresponding to {@code R.layout.layout_charge_station_tool_bar}.
   * @return A view binding object for the root and variables of {@code view}.
   * @exception NullPointerException if the {@code view} parameter is {@code null}.
   */
  @Nullable
  public static LayoutChargeStationToolBarBinding bind(@NonNull View view) {
    // Holds the ID of the last looked-up view, reported if that view is missing.
    int id;
    // The checks run in this order: button_cancel_search, button_close, layout_search,
    // search_edit_text, searchTextInputLayout, toolbar; the first absent ID ends the search and is
    // the one reported.
    missingCheck: {
      id = ViewIds.button_cancel_search;
      @Nullable RRTextButton buttonCancelSearch = (RRTextButton) ViewBindings.findChildViewById(view, id);
      if (buttonCancelSearch == null) {
        break missingCheck;
      }

      id = ViewIds.button_close;
      @Nullable AppCompatImageView buttonClose = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (buttonClose == null) {
        break missingCheck;
      }

      id = ViewIds.layout_search;
      @Nullable LinearLayout layoutSearch = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (layoutSearch == null) {
        break missingCheck;
      }

      id = ViewIds.search_edit_text;
      // A child found under this ID but of another class throws ClassCastException here rather
      // than reaching the missing-view report.
      @Nullable TextInputEditText searchEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
      if (searchEditText == null) {
        break missingCheck;
      }

      id = ViewIds.searchTextInputLayout;
      @Nullable TextInputLayout searchTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (searchTextInputLayout == null) {
        break missingCheck;
      }

      id = ViewIds.toolbar;
      @Nullable Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingCheck;
      }

      // Reached only after all six lookups returned views, so every argument is non-null.
      return new LayoutChargeStationToolBarBinding((ConstraintLayout) view, buttonCancelSearch,
          buttonClose, layoutSearch, searchEditText, searchTextInputLayout, toolbar);
    }

    // id still holds the ID from the step that broke out; if only the toolbar is absent, id equals
    // ViewIds.toolbar and the message names that view.
    BindingFailures.fail(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  /** Inflates a new view binding for the given LayoutInflater and parent ViewGroup. */
  @Nullable
  public static LayoutChargeStationToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root, which
    // bind needs, and parent only supplies layout params.
    @NonNull View view = inflater.inflate(LayoutIds.layout_charge_station_tool_bar, parent, false);
    if (attachToParent) {
      // Attaching after inflation leaves bind working on the layout root; attachToParent true with
      // a null parent throws NullPointerException here.
      parent.addView(view);
    }
    return bind(view);
  }
}
