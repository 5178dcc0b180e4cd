/*
 * Gives typed access to the views of the concierge order result layout, which holds separate
 * success and fail sections with their own icons, texts and buttons. Either inflate overload ends
 * in the three-argument one, which inflates the layout without attaching it, optionally adds it to
 * the parent, and hands the root to bind. bind resolves thirteen required children by id in a
 * fixed order and builds the binding through the private constructor. The first missing id aborts
 * the search and is reported by resource name.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class FragmentConciergeOrderResultBinding implements ViewBinding {
  /**
   * Top view, returned by getRoot; bind casts its argument to ConstraintLayout, so the layout's
   * root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFailGoContact;

  @NonNull
  public final Button buttonFailRetry;

  @NonNull
  public final Button buttonSuccessBack;

  @NonNull
  public final Button buttonSuccessGoList;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView failDescription;

  @NonNull
  public final ImageView failIcon;

  /**
   * Fail and success containers are both required; nothing here decides which one shows, so
   * callers must set their visibility.
   */
  @NonNull
  public final ConstraintLayout layoutFail;

  @NonNull
  public final ConstraintLayout layoutSuccess;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Blurred container around the toolbar; bind casts to BlurryLinearLayoutView, so the layout must
   * declare that class for this id.
   */
  @NonNull
  public final BlurryLinearLayoutView toolbarContain;

  /**
   * Private; instances come only from bind after all thirteen lookups succeed.
   */
  private FragmentConciergeOrderResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonFailGoContact, @NonNull Button buttonFailRetry,
      @NonNull Button buttonSuccessBack, @NonNull Button buttonSuccessGoList,
      @NonNull TextView description, @NonNull TextView failDescription, @NonNull ImageView failIcon,
      @NonNull ConstraintLayout layoutFail, @NonNull ConstraintLayout layoutSuccess,
      @NonNull TextView resultTitle, @NonNull ImageView successIcon, @NonNull Toolbar toolbar,
      @NonNull BlurryLinearLayoutView toolbarContain) {
    this.rootView = rootView;
    this.buttonFailGoContact = buttonFailGoContact;
    this.buttonFailRetry = buttonFailRetry;
    this.buttonSuccessBack = buttonSuccessBack;
    this.buttonSuccessGoList = buttonSuccessGoList;
    this.description = description;
    this.failDescription = failDescription;
    this.failIcon = failIcon;
    this.layoutFail = layoutFail;
    this.layoutSuccess = layoutSuccess;
    this.resultTitle = resultTitle;
    this.successIcon = successIcon;
    this.toolbar = toolbar;
    this.toolbarContain = toolbarContain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConciergeOrderResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConciergeOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params for
    // that container, while adding it is left to the step below.
    View root = inflater.inflate(LayoutIds.fragment_concierge_order_result, parent, false);
    // With attachToParent true, a null parent fails at addView, so callers passing true must also
    // pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConciergeOrderResultBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a failure it still holds the id that was not found.
    int id;
    // A break out of this labeled block skips the return and lands on the error path; when no view
    // is missing, the block ends in the return below.
    missingId: {
      id = ViewIds.button_fail_go_contact;
      Button buttonFailGoContact = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonFailGoContact == null) {
        break missingId;
      }

      id = ViewIds.button_fail_retry;
      Button buttonFailRetry = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonFailRetry == null) {
        break missingId;
      }

      id = ViewIds.button_success_back;
      Button buttonSuccessBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSuccessBack == null) {
        break missingId;
      }

      id = ViewIds.button_success_go_list;
      Button buttonSuccessGoList = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSuccessGoList == null) {
        break missingId;
      }

      id = ViewIds.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.fail_description;
      TextView failDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (failDescription == null) {
        break missingId;
      }

      id = ViewIds.fail_icon;
      ImageView failIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (failIcon == null) {
        break missingId;
      }

      id = ViewIds.layout_fail;
      ConstraintLayout layoutFail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFail == null) {
        break missingId;
      }

      id = ViewIds.layout_success;
      ConstraintLayout layoutSuccess = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = ViewIds.result_title;
      TextView resultTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = ViewIds.success_icon;
      ImageView successIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      // The lookup searches only below this root, so only a view inside this layout can match the
      // toolbar id.
      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbar_contain;
      BlurryLinearLayoutView toolbarContain = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarContain == null) {
        break missingId;
      }

      // Each cast above throws ClassCastException if the layout declares a different widget type
      // for that id; this line runs only when no lookup was null.
      return new FragmentConciergeOrderResultBinding((ConstraintLayout) rootView,
          buttonFailGoContact, buttonFailRetry, buttonSuccessBack, buttonSuccessGoList, description,
          failDescription, failIcon, layoutFail, layoutSuccess, resultTitle, successIcon, toolbar,
          toolbarContain);
    }
    // Turns the numeric id into a readable name, such as one ending in id/fail_icon when that icon
    // is absent but every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if the fail call returns normally.
    return null;
  }
}
