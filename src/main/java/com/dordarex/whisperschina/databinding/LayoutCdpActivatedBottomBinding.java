package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A view binding for {@code R.layout.layout_cdp_activated_bottom}. */
public final class LayoutCdpActivatedBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomBtnLayout;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button modifyContactBtn;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final LinearLayoutCompat submitBtnsLayout;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Inflates a new view binding for the given LayoutInflater. */
  @Nullable
  public static LayoutCdpActivatedBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private LayoutCdpActivatedBottomBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomBtnLayout, @NonNull Button cancelBtn,
      @NonNull Button modifyContactBtn, @NonNull Button submitBtn,
      @NonNull LinearLayoutCompat submitBtnsLayout) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.cancelBtn = cancelBtn;
    this.modifyContactBtn = modifyContactBtn;
    this.submitBtn = submitBtn;
    this.submitBtnsLayout = submitBtnsLayout;
  }

  /**
   * Binds a view that has the same ID as {@code R.layout.layout_cdp_activated_bottom}.
   *
   * @param view The view corresponding to {@code R.layout.layout_cdp_activated_bottom}.
   * @return A view binding object for the root and variables of {@code view}.
   * @exception NullPointerException if the {@code view} parameter is {@code null}.
   */
  @Nullable
  public static LayoutCdpActivatedBottomBinding bind(@NonNull View view) {
    // Holds the ID of the last looked-up view, reported if that view is missing.
    int id;
    missingCheck: {
      // The root itself serves as bottomBtnLayout, so that field and rootView are the same object.
      // A root that is not a FrameLayout throws ClassCastException here, before any lookup runs.
      @NonNull FrameLayout bottomBtnLayout = (FrameLayout) view;
      // Lookups run in field order, and the first missing one ends the block, so later views are
      // never checked.
      id = ViewIds.cancelBtn;
      @Nullable Button cancelBtn = (Button) ViewBindings.findChildViewById(view, id);
      if (cancelBtn == null) {
        break missingCheck;
      }

      id = ViewIds.modifyContactBtn;
      @Nullable Button modifyContactBtn = (Button) ViewBindings.findChildViewById(view, id);
      if (modifyContactBtn == null) {
        break missingCheck;
      }

      id = ViewIds.submitBtn;
      @Nullable Button submitBtn = (Button) ViewBindings.findChildViewById(view, id);
      if (submitBtn == null) {
        break missingCheck;
      }

      id = ViewIds.submitBtnsLayout;
      // A view found under this ID but of another type throws ClassCastException rather than
      // taking the missing-view path.
      @Nullable LinearLayoutCompat submitBtnsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
      if (submitBtnsLayout == null) {
        break missingCheck;
      }

      return new LayoutCdpActivatedBottomBinding((FrameLayout) view, bottomBtnLayout, cancelBtn,
          modifyContactBtn, submitBtn, submitBtnsLayout);
    }

    // The message uses id's resource name, so only the first missing view appears.
    BindingFailures.fail(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  /** Inflates a new view binding for the given LayoutInflater and parent ViewGroup. */
  @NonNull
  public static LayoutCdpActivatedBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent's layout params still apply. The optional add
    // below requires a non-null parent when attachToParent is true.
    @NonNull View view = inflater.inflate(LayoutIds.layout_cdp_activated_bottom, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
