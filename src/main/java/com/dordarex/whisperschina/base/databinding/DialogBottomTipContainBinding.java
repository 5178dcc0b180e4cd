/*
 * Binds the bottom tip dialog layout, a LinearLayoutCompat root with a confirm button, a
 * description text and a title. inflate creates the tree and forwards it to bind, which resolves
 * the three children by id and wraps them together with the root. dialogContainer is the root
 * itself, so it and getRoot return one object.
 */
package com.dordarex.whisperschina.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dordarex.whisperschina.uikit.button.RRSecondaryButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBottomTipContainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RRSecondaryButton confirmButton;

  @NonNull
  public final TextView desc;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayoutCompat dialogContainer;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; only bind builds instances, after each lookup has returned a view.
   */
  private DialogBottomTipContainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RRSecondaryButton confirmButton, @NonNull TextView desc,
      @NonNull LinearLayoutCompat dialogContainer, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.desc = desc;
    this.dialogContainer = dialogContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTipContainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTipContainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_bottom_tip_contain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTipContainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break carries the missing id out of the labeled
    // block. For example, if confirm_button and desc are found but title is not, the message names
    // title.
    missingId: {
      id = ResourceIds.confirm_button;
      RRSecondaryButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The lookup helper does not match the root itself, hence the cast. It throws
      // ClassCastException if the root is not a LinearLayoutCompat.
      LinearLayoutCompat dialogContainer = (LinearLayoutCompat) rootView;

      id = ResourceIds.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogBottomTipContainBinding((LinearLayoutCompat) rootView, confirmButton, desc,
          dialogContainer, title);
    }
    // Builds the message from the resource name of the id that failed.
    BindingFailures.fail("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    // Reached only if fail returns rather than throwing.
    return null;
  }
}
