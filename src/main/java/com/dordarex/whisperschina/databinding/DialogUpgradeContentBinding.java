/*
 * Binds the dialog_upgrade_content layout to a holder for the title and content TextViews and a
 * neverShowUpdate RRCheckBox, rooted at a LinearLayoutCompat. The inflate overloads and bind share
 * one path: inflation produces a root, and bind turns that root into a holder. bind checks
 * content, neverShowUpdate and title in that order. A holder is created only when all three are
 * present.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dordarex.whisperschina.uikit.controls.RRCheckBox;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogUpgradeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RRCheckBox neverShowUpdate;

  @NonNull
  public final TextView title;

  private DialogUpgradeContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView content, @NonNull RRCheckBox neverShowUpdate, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.neverShowUpdate = neverShowUpdate;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false on purpose, so the inflater returns the layout root; adding it to
    // parent is done separately below.
    View root = inflater.inflate(LayoutIds.dialog_upgrade_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the view tree under rootView. A child with the right id but a
      // different class would fail at the cast, not at the null check.
      id = ViewIds.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.neverShowUpdate;
      RRCheckBox neverShowUpdate = (RRCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (neverShowUpdate == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogUpgradeContentBinding((LinearLayoutCompat) rootView, content, neverShowUpdate,
          title);
    }
    // The failure path runs only after a break, which means at least one required child was null.
    BindingFailures.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    return null;
  }
}
