/*
 * Binds the fragment_first layout: a bottom image, a default ConstraintLayout and a
 * SplashScreenView, all under a ConstraintLayout root. inflate hands the parsed root to bind,
 * which searches the three ids in order. It either returns a binding holding all of them or
 * reports the first id not found.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.login.splashscreen.SplashScreenView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bottomIv;

  /**
   * Shares the ConstraintLayout type with the root, but it is a separate child found by id; the
   * root itself is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutDefault;

  @NonNull
  public final SplashScreenView layoutSplashScreen;

  private FragmentFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bottomIv, @NonNull ConstraintLayout layoutDefault,
      @NonNull SplashScreenView layoutSplashScreen) {
    this.rootView = rootView;
    this.bottomIv = bottomIv;
    this.layoutDefault = layoutDefault;
    this.layoutSplashScreen = layoutSplashScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it when asked.
    View root = inflater.inflate(LayoutIds.fragment_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failure can report the missing view.
    int id;
    missingId: {
      id = ViewIds.bottom_iv;
      AppCompatImageView bottomIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomIv == null) {
        break missingId;
      }

      id = ViewIds.layout_default;
      ConstraintLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = ViewIds.layout_splash_screen;
      // The last lookup, so a missing splash view is reported only when the two earlier views were
      // found.
      SplashScreenView layoutSplashScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplashScreen == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout for this cast to succeed.
      return new FragmentFirstBinding((ConstraintLayout) rootView, bottomIv, layoutDefault,
          layoutSplashScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
