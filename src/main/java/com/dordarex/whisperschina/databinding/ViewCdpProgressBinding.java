/*
 * Binds a progress layout made of numbered views: three images, two progress views, three step
 * frames with descriptions, and three texts, fourteen children in all. inflate builds the
 * hierarchy and passes its root to bind. bind finds each child in declaration order and constructs
 * the instance only when all fourteen are present. If any is missing, the name of the first
 * missing id goes to BindingFailures.fail and no instance is built.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.BindingFailures;
import androidx.viewbinding.ViewBinding;

/**
 * The private constructor means instances exist only after bind has found every child.
 */
public final class ViewCdpProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields that share a number are linked only through the layout. This class does nothing to
   * relate img1, step1, step1Desc and text1.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  /**
   * progress1 and progress2 are plain View. The lookup accepts any view class under these ids.
   */
  @NonNull
  public final View progress1;

  @NonNull
  public final View progress2;

  @NonNull
  public final FrameLayout step1;

  @NonNull
  public final TextView step1Desc;

  @NonNull
  public final FrameLayout step2;

  @NonNull
  public final TextView step2Desc;

  @NonNull
  public final FrameLayout step3;

  @NonNull
  public final TextView step3Desc;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Only bind calls this, after all fourteen lookups have succeeded.
   */
  private ViewCdpProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull View progress1,
      @NonNull View progress2, @NonNull FrameLayout step1, @NonNull TextView step1Desc,
      @NonNull FrameLayout step2, @NonNull TextView step2Desc, @NonNull FrameLayout step3,
      @NonNull TextView step3Desc, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.step1 = step1;
    this.step1Desc = step1Desc;
    this.step2 = step2;
    this.step2Desc = step2Desc;
    this.step3 = step3;
    this.step3Desc = step3Desc;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  /**
   * Returns the layout's ConstraintLayout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static ViewCdpProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCdpProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can create matching layout params. Attaching is
    // done separately below.
    View root = inflater.inflate(LayoutIds.view_cdp_progress, parent, false);
    // Attaching calls addView on parent directly, so parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Lookups search only the views below it.
   */
  @NonNull
  public static ViewCdpProgressBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing child view.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves the failing id in place for the error
      // message.
      id = ViewIds.img1;
      // Assigning the generic result to ImageView casts it. A view of another class under this id
      // throws ClassCastException rather than breaking out.
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = ViewIds.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = ViewIds.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = ViewIds.progress1;
      View progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = ViewIds.progress2;
      View progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = ViewIds.step1;
      FrameLayout step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = ViewIds.step1Desc;
      TextView step1Desc = ViewBindings.findChildViewById(rootView, id);
      if (step1Desc == null) {
        break missingId;
      }

      id = ViewIds.step2;
      FrameLayout step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = ViewIds.step2Desc;
      TextView step2Desc = ViewBindings.findChildViewById(rootView, id);
      if (step2Desc == null) {
        break missingId;
      }

      id = ViewIds.step3;
      FrameLayout step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = ViewIds.step3Desc;
      TextView step3Desc = ViewBindings.findChildViewById(rootView, id);
      if (step3Desc == null) {
        break missingId;
      }

      id = ViewIds.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ViewIds.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root of another class throws
      // ClassCastException here.
      return new ViewCdpProgressBinding((ConstraintLayout) rootView, img1, img2, img3, progress1,
          progress2, step1, step1Desc, step2, step2Desc, step3, step3Desc, text1, text2, text3);
    }
    // Turns the failing numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // This path must return something, and the value returned is null.
    return null;
  }
}
