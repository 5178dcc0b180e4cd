/*
 * Binds the item_qualifications_view layout to typed fields. inflate builds the view tree from
 * LayoutIds.item_qualifications_view and hands the root to bind. bind looks up the detail image,
 * the line view and the name text by ID and stores them with the LinearLayout root. A root
 * inflated elsewhere can go straight to bind. Each view is looked up once, when the binding is
 * built, and the fields never change afterwards.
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

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemQualificationsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvName;

  private ItemQualificationsViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDetail,
      @NonNull View line, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.line = line;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQualificationsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualificationsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that match its type;
    // attachToRoot stays false so the inflater returns the layout root itself. If attachToParent
    // is true, parent must not be null, or the addView call below throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.item_qualifications_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualificationsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.iv_detail;
      // findChildViewById searches the descendants of rootView, not rootView itself. A view found
      // under this ID that is not an ImageView fails the cast with a ClassCastException.
      ImageView ivDetail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemQualificationsViewBinding((LinearLayout) rootView, ivDetail, line, tvName);
    }
    // id still holds the ID that was being looked up when the block was left. For example, if the
    // image is found but the line view is not, it holds ViewIds.line. getResourceName turns that
    // number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
