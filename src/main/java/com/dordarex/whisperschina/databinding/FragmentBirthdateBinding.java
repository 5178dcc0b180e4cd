/*
 * Holds typed references to fifteen views of the birthdate layout, including project views such as
 * CircleImageView, CustomEllipsisTextView and BlurryLinearLayoutView. inflate builds the tree from
 * LayoutIds.fragment_birthdate and passes its root to bind, which looks up each view by id in a
 * fixed order. If all fifteen are found, they go with the root to the private constructor; the
 * first one missing instead sends its resource name to BindingFailures.fail. Both the root and
 * birthdayLayout are ConstraintLayouts, but each is a separate object, reached in its own way.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.widget.CircleImageView;
import com.dordarex.whisperschina.widget.CustomEllipsisTextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentBirthdateBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final ImageView birthDayHint;

  @NonNull
  public final TextView birthdayError;

  /**
   * This is a ConstraintLayout like the root but is a different view, found by its own id under
   * the root rather than being the root itself.
   */
  @NonNull
  public final ConstraintLayout birthdayLayout;

  /**
   * Typed as a plain View, so any view class under divider is accepted, and bind does not cast it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView greeting1;

  @NonNull
  public final TextView greeting2;

  @NonNull
  public final Button nextStepBtn;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BlurryLinearLayoutView toolbarLayout;

  @NonNull
  public final CustomEllipsisTextView txtBirthday;

  /**
   * Private, so bind is the only caller. bind passes each view only after checking it for null, so
   * no field of a built binding is null.
   */
  private FragmentBirthdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTitle, @NonNull CircleImageView avatar,
      @NonNull FrameLayout avatarLayout, @NonNull ImageView birthDayHint,
      @NonNull TextView birthdayError, @NonNull ConstraintLayout birthdayLayout,
      @NonNull View divider, @NonNull TextView greeting1, @NonNull TextView greeting2,
      @NonNull Button nextStepBtn, @NonNull TextView stepTitle, @NonNull ImageView tag,
      @NonNull Toolbar toolbar, @NonNull BlurryLinearLayoutView toolbarLayout,
      @NonNull CustomEllipsisTextView txtBirthday) {
    this.rootView = rootView;
    this.addressTitle = addressTitle;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.birthDayHint = birthDayHint;
    this.birthdayError = birthdayError;
    this.birthdayLayout = birthdayLayout;
    this.divider = divider;
    this.greeting1 = greeting1;
    this.greeting2 = greeting2;
    this.nextStepBtn = nextStepBtn;
    this.stepTitle = stepTitle;
    this.tag = tag;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.txtBirthday = txtBirthday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params; attachToRoot is false, so the
    // attach stays under the branch below.
    View root = inflater.inflate(LayoutIds.fragment_birthdate, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirthdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still naming that view, and only a full pass reaches
    // the return inside. For example, if avatar is missing, id equals ViewIds.avatar, the
    // addressTitle already found is discarded, and the thirteen later lookups are skipped.
    missingId: {
      id = ViewIds.addressTitle;
      TextView addressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = ViewIds.avatar;
      // If the view under avatar is not a CircleImageView, this cast throws ClassCastException
      // instead of producing the missing-view message.
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.avatarLayout;
      FrameLayout avatarLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = ViewIds.birth_day_hint;
      ImageView birthDayHint = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (birthDayHint == null) {
        break missingId;
      }

      id = ViewIds.birthday_error;
      TextView birthdayError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (birthdayError == null) {
        break missingId;
      }

      id = ViewIds.birthday_layout;
      ConstraintLayout birthdayLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // No cast is needed, since the divider field is a plain View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.greeting1;
      TextView greeting1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (greeting1 == null) {
        break missingId;
      }

      id = ViewIds.greeting2;
      TextView greeting2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (greeting2 == null) {
        break missingId;
      }

      id = ViewIds.nextStepBtn;
      Button nextStepBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextStepBtn == null) {
        break missingId;
      }

      id = ViewIds.stepTitle;
      TextView stepTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = ViewIds.tag;
      ImageView tag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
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

      id = ViewIds.txt_birthday;
      // The view under txt_birthday must be a CustomEllipsisTextView or a subclass of it, or this
      // cast throws.
      CustomEllipsisTextView txtBirthday = (CustomEllipsisTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBirthday == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws once every child has been found.
      return new FragmentBirthdateBinding((ConstraintLayout) rootView, addressTitle, avatar,
          avatarLayout, birthDayHint, birthdayError, birthdayLayout, divider, greeting1, greeting2,
          nextStepBtn, stepTitle, tag, toolbar, toolbarLayout, txtBirthday);
    }
    // The missing id is turned into its full resource name, for example one ending in :id/avatar,
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only when BindingFailures.fail returns, in which case the caller gets null.
    return null;
  }
}
