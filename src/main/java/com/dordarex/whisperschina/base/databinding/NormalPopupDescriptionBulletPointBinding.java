/*
 * Gives typed access to one bullet-point row of popup description text: a LinearLayout root
 * holding a bullet image and a description view. The inflate overloads create the row from the
 * normal_popup_description_bullet_point layout and hand its root to bind. bind looks up both
 * children by id and builds the holder, or reports the resource name of the first child it cannot
 * find.
 */
package com.dordarex.whisperschina.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NormalPopupDescriptionBulletPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bullet;

  @NonNull
  public final AppCompatTextView description;

  private NormalPopupDescriptionBulletPointBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bullet, @NonNull AppCompatTextView description) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalPopupDescriptionBulletPointBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalPopupDescriptionBulletPointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens through the addView below when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.normal_popup_description_bullet_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalPopupDescriptionBulletPointBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the failure.
    int id;
    // bullet is searched before description, so when both are absent the failure names bullet,
    // because id still holds its value at the break.
    missingId: {
      id = ResourceIds.bullet;
      ImageView bullet = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      id = ResourceIds.description;
      AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type throws
      // ClassCastException here.
      return new NormalPopupDescriptionBulletPointBinding((LinearLayout) rootView, bullet,
          description);
    }
    // Only reached through a break, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
