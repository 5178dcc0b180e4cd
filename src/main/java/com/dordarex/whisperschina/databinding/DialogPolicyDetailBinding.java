/*
 * Binds a policy-detail dialog: a ConstraintLayout root with a toolbar, two title text views, a
 * NoAutoScrollNestedScrollView and a WhispersWebView. inflate inflates the layout and passes the
 * root to bind. bind finds each of the five children by ID and builds the binding only when all
 * are present; if any is absent, it hands the resource name of the first absent one to
 * BindingFailures. The fields are final and set once in the private constructor, so a binding
 * always points at the views it was built with.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.baseview.NoAutoScrollNestedScrollView;
import com.dordarex.whisperschina.core.base.baseview.WhispersWebView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPolicyDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView policyTitle;

  @NonNull
  public final NoAutoScrollNestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WhispersWebView webview;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  public static DialogPolicyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private DialogPolicyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView policyTitle, @NonNull NoAutoScrollNestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle, @NonNull WhispersWebView webview) {
    this.rootView = rootView;
    this.policyTitle = policyTitle;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  /**
   * The children are looked up in declaration order: policyTitle, scrollView, toolbar, tv_title,
   * webview. id always holds the ID of the lookup in progress, so leaving the block reports
   * exactly the view that was not found. The root must be a ConstraintLayout for the final cast to
   * succeed.
   */
  public static DialogPolicyDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.policyTitle;
      TextView policyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (policyTitle == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NoAutoScrollNestedScrollView scrollView = (NoAutoScrollNestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.webview;
      WhispersWebView webview = (WhispersWebView) ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new DialogPolicyDetailBinding((ConstraintLayout) rootView, policyTitle, scrollView,
          toolbar, tvTitle, webview);
    }
    // Only a break reaches this point; a successful lookup of all five children returns from
    // inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static DialogPolicyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params at inflation, and attaching happens in a separate
    // step. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.dialog_policy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
