/*
 * Binds the feedback screen's layout to typed view references. inflate builds the view tree from
 * the layout resource, optionally adds it to a parent, and then passes the root to bind. bind
 * looks up twelve required descendant views by ID in a fixed order. Only when every lookup
 * succeeds does the private constructor store the root and the twelve views. The first lookup that
 * returns null stops the search, and the failure message names that view's resource.
 */
package com.dordarex.whisperschina.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.uikit.button.RRPrimaryButton;
import com.dordarex.whisperschina.uikit.edittext.RRCountEditText;

import unnamed.BindingFailures;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is ConstraintLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RRPrimaryButton buttonSubmit;

  @NonNull
  public final RRCountEditText countEdittext;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ComposeView ratingView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvRating;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each public
   * field is assigned once and is never null.
   */
  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RRPrimaryButton buttonSubmit, @NonNull RRCountEditText countEdittext,
      @NonNull FrameLayout frameLayoutContainer, @NonNull ImageView ivHistory,
      @NonNull ImageView ivPhone, @NonNull ComposeView ratingView, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvGreeting,
      @NonNull TextView tvQuestion, @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.countEdittext = countEdittext;
    this.frameLayoutContainer = frameLayoutContainer;
    this.ivHistory = ivHistory;
    this.ivPhone = ivPhone;
    this.ratingView = ratingView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvGreeting = tvGreeting;
    this.tvQuestion = tvQuestion;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false, so the call returns the layout's own root rather than the parent. Attachment,
    // when requested, happens through the addView below.
    View root = inflater.inflate(LayoutIds.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes its ID into id before searching. When a break leaves the labeled block,
      // id still holds the ID of the first view not found, so the order of these lookups decides
      // which missing view is reported.
      id = ViewIds.button_submit;
      RRPrimaryButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = ViewIds.count_edittext;
      RRCountEditText countEdittext = ViewBindings.findChildViewById(rootView, id);
      if (countEdittext == null) {
        break missingId;
      }

      id = ViewIds.frame_layout_container;
      FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      id = ViewIds.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = ViewIds.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = ViewIds.rating_view;
      ComposeView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_greeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = ViewIds.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = ViewIds.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type makes it
      // throw ClassCastException.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, buttonSubmit,
          countEdittext, frameLayoutContainer, ivHistory, ivPhone, ratingView, scrollView, toolbar,
          toolbarTitle, tvGreeting, tvQuestion, tvRating);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name for the message, so a missing tv_rating is reported by name rather
    // than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Runs only if fail returns normally, in which case callers of bind and inflate receive null.
    return null;
  }
}
