/*
 * Binds the content_scan_bottom_footer layout, which holds an RRCheckBox and an AppCompatButton
 * under a ConstraintLayout root. inflate creates the tree, optionally adds it to a parent, then
 * calls bind. bind finds each child by id in a fixed order and returns a holder only when both are
 * present. Otherwise it reports the resource name of the first missing id through
 * BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.uikit.controls.RRCheckBox;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentScanBottomFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RRCheckBox acceptCheckBox;

  @NonNull
  public final AppCompatButton btnScan;

  private ContentScanBottomFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RRCheckBox acceptCheckBox, @NonNull AppCompatButton btnScan) {
    this.rootView = rootView;
    this.acceptCheckBox = acceptCheckBox;
    this.btnScan = btnScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContentScanBottomFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  public static ContentScanBottomFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.content_scan_bottom_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentScanBottomFooterBinding bind(@NonNull View rootView) {
    // On an early exit, id holds the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.acceptCheckBox;
      // The cast assumes the view carrying this id is an RRCheckBox; a view of another class here
      // raises ClassCastException.
      RRCheckBox acceptCheckBox = (RRCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (acceptCheckBox == null) {
        break missingId;
      }

      // The lookup uses the layout id btn_scan, which is exposed under the field name btnScan.
      id = ViewIds.btn_scan;
      AppCompatButton btnScan = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new ContentScanBottomFooterBinding((ConstraintLayout) rootView, acceptCheckBox,
          btnScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
