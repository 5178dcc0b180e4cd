/*
 * Binds the eCall contact layout: a title TextView, a RecyclerView and the TextView addContactBtn,
 * under a ConstraintLayout root. Both inflate overloads inflate the layout detached, attach it
 * only on request and call bind. bind checks the three ids in order and returns a binding only
 * when all are found; otherwise it reports the missing one through BindingFailures.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LayoutEcallContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addContactBtn;

  @NonNull
  public final RecyclerView eCallContactList;

  @NonNull
  public final TextView eCallContactTitle;

  private LayoutEcallContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addContactBtn, @NonNull RecyclerView eCallContactList,
      @NonNull TextView eCallContactTitle) {
    this.rootView = rootView;
    this.addContactBtn = addContactBtn;
    this.eCallContactList = eCallContactList;
    this.eCallContactTitle = eCallContactTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEcallContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEcallContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, which bind requires, and
    // parent only supplies layout params.
    View root = inflater.inflate(LayoutIds.layout_ecall_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEcallContactBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor, and id then holds the first id whose
    // lookup returned null. For example, it holds eCallContactList when addContactBtn was found
    // but the list was not.
    missingId: {
      id = ViewIds.addContactBtn;
      TextView addContactBtn = ViewBindings.findChildViewById(rootView, id);
      if (addContactBtn == null) {
        break missingId;
      }

      id = ViewIds.eCallContactList;
      RecyclerView eCallContactList = ViewBindings.findChildViewById(rootView, id);
      if (eCallContactList == null) {
        break missingId;
      }

      id = ViewIds.eCallContactTitle;
      TextView eCallContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (eCallContactTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is given a root of a
      // different type.
      return new LayoutEcallContactBinding((ConstraintLayout) rootView, addContactBtn,
          eCallContactList, eCallContactTitle);
    }
    BindingFailures.fail("Missing required view with ID: "
    .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
