/*
 * Binds an avatar preview layout: a ConstraintLayout root with an AppCompatImageView, a Toolbar, a
 * BlurryLinearLayoutView, a LinearLayout, gallery and delete Buttons, and a plain View. Each
 * inflate path produces the tree and passes it to bind, which looks up the seven children in order
 * and constructs the binding only when all of them are found.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAvatarPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * deleteBtn is also an id in the album preview layout, where it is bound as an ImageView; here
   * the cast in bind requires a Button.
   */
  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final Button galleryBtn;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * BlurryLinearLayoutView is a project class; bind's cast requires the element at toolbarLayout
   * to be that class or a subclass.
   */
  @NonNull
  public final BlurryLinearLayoutView toolbarLayout;

  /**
   * Declared as View, so bind accepts any widget at v_line.
   */
  @NonNull
  public final View vLine;

  private FragmentAvatarPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull Button deleteBtn, @NonNull Button galleryBtn,
      @NonNull AppCompatImageView ivAvatar, @NonNull Toolbar toolbar,
      @NonNull BlurryLinearLayoutView toolbarLayout, @NonNull View vLine) {
    this.rootView = rootView;
    this.content = content;
    this.deleteBtn = deleteBtn;
    this.galleryBtn = galleryBtn;
    this.ivAvatar = ivAvatar;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; add getRoot() to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_avatar_preview, parent, false);
    // Throws NullPointerException here if attachToParent is true while parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // content is looked up first, so a root missing every id reports content.
      id = ViewIds.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.deleteBtn;
      Button deleteBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = ViewIds.galleryBtn;
      Button galleryBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (galleryBtn == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      AppCompatImageView ivAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbarLayout;
      BlurryLinearLayoutView toolbarLayout = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = ViewIds.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Built only after all seven lookups return views; the root cast fails with
      // ClassCastException unless rootView is a ConstraintLayout.
      return new FragmentAvatarPreviewBinding((ConstraintLayout) rootView, content, deleteBtn,
          galleryBtn, ivAvatar, toolbar, toolbarLayout, vLine);
    }
    // Example: with iv_avatar absent, content, deleteBtn and galleryBtn resolve, the fourth lookup
    // breaks, and the message names iv_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns instead of throwing.
    return null;
  }
}
