/*
 * Gives typed access to a FrameLayout-rooted layout holding an EditText and two TextViews,
 * tv_all_count and tv_count. Either inflate overload ends in bind. bind looks up edittext,
 * tv_all_count and tv_count in that order and builds the holder only when all three exist.
 * Otherwise it reports the first missing id by resource name. The holder sets no text, limits or
 * listeners; it only stores the three references.
 */
package com.dordarex.whisperschina.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RrLayoutEdittextWithCountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvCount;

  private RrLayoutEdittextWithCountBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edittext, @NonNull TextView tvAllCount, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.tvAllCount = tvAllCount;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RrLayoutEdittextWithCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrLayoutEdittextWithCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. attachToParent is honoured by addView below, which
    // fails on a null parent.
    View root = inflater.inflate(LayoutIds.rr_layout_edittext_with_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrLayoutEdittextWithCountBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a failure can name it.
    int id;
    // Lookups stop at the first gap. With edittext present but both count views absent, id ends as
    // ViewIds.tv_all_count, and that is the name reported.
    missingId: {
      id = ViewIds.edittext;
      EditText edittext = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = ViewIds.tv_all_count;
      TextView tvAllCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = ViewIds.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException on this
      // cast.
      return new RrLayoutEdittextWithCountBinding((FrameLayout) rootView, edittext, tvAllCount,
          tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
