/*
 * Binds the bottom popup layout, a FrameLayout root holding a blur backdrop, a content container
 * and a close image. inflate creates the tree and passes it to bind, which looks up the three
 * children in a fixed order. It returns a binding only when all three exist, and otherwise reports
 * the first id it could not find.
 */
package com.dordarex.whisperschina.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurryLinearLayoutView blurBack;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final AppCompatImageView imageClose;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been
   * resolved.
   */
  private BottomPopupBinding(@NonNull FrameLayout rootView,
      @NonNull BlurryLinearLayoutView blurBack, @NonNull FrameLayout contentContainer,
      @NonNull AppCompatImageView imageClose) {
    this.rootView = rootView;
    this.blurBack = blurBack;
    this.contentContainer = contentContainer;
    this.imageClose = imageClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params. An attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.bottom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so the break leaves the failing id in place. For example,
    // if blur_back resolves but contentContainer does not, the message names contentContainer and
    // image_close is never searched.
    missingId: {
      id = ResourceIds.blur_back;
      BlurryLinearLayoutView blurBack = ViewBindings.findChildViewById(rootView, id);
      if (blurBack == null) {
        break missingId;
      }

      id = ResourceIds.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ResourceIds.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      // The cast expects the inflated root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new BottomPopupBinding((FrameLayout) rootView, blurBack, contentContainer, imageClose);
    }
    // Only the first missing child is reported, even if later ones are absent too.
    BindingFailures.fail("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    // Reached only if fail returns without throwing.
    return null;
  }
}
