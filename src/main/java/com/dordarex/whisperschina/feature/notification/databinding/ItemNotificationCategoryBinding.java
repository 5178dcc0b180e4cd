/*
 * Binds the notification category row, a ConstraintLayout root with a type icon, a nested
 * ConstraintLayout container, count and time texts, and title and content texts, to final typed
 * fields. The inflate overloads load LayoutIds.item_notification_category and pass the root to
 * bind, which looks up six children in sequence. Because ViewBindings.findChildViewById calls
 * findViewById on each direct child, views nested inside messageContainer are still found from the
 * outer root. An instance exists only once all six lookups succeed.
 */
package com.dordarex.whisperschina.feature.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemNotificationCategoryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivMessageType;

  public final ConstraintLayout messageContainer;

  public final TextView tvCount;

  public final AppCompatTextView tvMessageContent;

  public final AppCompatTextView tvMessageTitle;

  public final TextView tvTime;

  private ItemNotificationCategoryBinding(ConstraintLayout rootView,
      AppCompatImageView ivMessageType, ConstraintLayout messageContainer,
      TextView tvCount, AppCompatTextView tvMessageContent,
      AppCompatTextView tvMessageTitle, TextView tvTime) {
    this.rootView = rootView;
    this.ivMessageType = ivMessageType;
    this.messageContainer = messageContainer;
    this.tvCount = tvCount;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTitle = tvMessageTitle;
    this.tvTime = tvTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemNotificationCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated root is returned, not the parent, because attachToRoot is false; attachToParent
   * only controls the addView step.
   */
  public static ItemNotificationCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_notification_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNotificationCategoryBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, and a break leaves it on the first absent view; e.g.
    // if tv_count and tv_time are both missing, the search stops at tv_count and only that id is
    // reported.
    missingId: {
      id = ViewIds.iv_message_type;
      AppCompatImageView ivMessageType = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMessageType == null) {
        break missingId;
      }

      id = ViewIds.message_container;
      ConstraintLayout messageContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = ViewIds.tv_message_content;
      AppCompatTextView tvMessageContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = ViewIds.tv_message_title;
      AppCompatTextView tvMessageTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemNotificationCategoryBinding((ConstraintLayout) rootView, ivMessageType,
          messageContainer, tvCount, tvMessageContent, tvMessageTitle, tvTime);
    }
    // Converts the numeric id to its resource name for the error text; null is returned only if
    // BindingFailures.fail returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
