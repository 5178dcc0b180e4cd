/*
 * Binds ten named child views of the LayoutIds.fragment_profile_scan_multi_qr layout to typed
 * fields, among them a CameraX PreviewView, a WhispersViewfinderView and a BlurryLinearLayoutView.
 * inflate creates the tree, optionally adds it to a parent, and calls bind. bind finds each child
 * by id in a fixed order and builds the binding only when all are present. Otherwise it reports
 * the first missing id through BindingFailures.fail and returns null.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.home.profile.scan.WhispersViewfinderView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * View Binding 类
 *
 * @see ViewBinding
 */
public final class FragmentProfileScanMultiQrBinding implements ViewBinding {

    /**
     * The same FrameLayout that bind received and getRoot returns; it is never replaced after
     * construction.
     */
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivResult;

    @NonNull
    public final AppCompatImageView ivScanBar;

    @NonNull
    public final ImageView ivTip;

    /**
     * bind casts the view under ViewIds.ll_scan_container to FrameLayout, so the layout must use
     * FrameLayout or a subclass at that id, or the cast throws ClassCastException.
     */
    @NonNull
    public final FrameLayout llScanContainer;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final BlurryLinearLayoutView toolbarLayout;

    /**
     * WhispersViewfinderView and BlurryLinearLayoutView are app classes. The layout must declare
     * these classes or subclasses under their ids for the casts in bind to succeed.
     */
    @NonNull
    public final WhispersViewfinderView viewfinderView;

    @NonNull
    public final TextView zxingInput;

    @NonNull
    public final TextView zxingStatusView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // For a binding made by inflate, this is the inflated root itself, not the parent it may
        // have been added to.
        return rootView;
    }

    @Nullable
    public static FragmentProfileScanMultiQrBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout params come from no parent and the
        // caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    private FragmentProfileScanMultiQrBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivResult, @NonNull AppCompatImageView ivScanBar,
            @NonNull ImageView ivTip, @NonNull FrameLayout llScanContainer,
            @NonNull PreviewView previewView, @NonNull Toolbar toolbar,
            @NonNull BlurryLinearLayoutView toolbarLayout,
            @NonNull WhispersViewfinderView viewfinderView, @NonNull TextView zxingInput,
            @NonNull TextView zxingStatusView) {
        this.rootView = rootView;
        this.ivResult = ivResult;
        this.ivScanBar = ivScanBar;
        this.ivTip = ivTip;
        this.llScanContainer = llScanContainer;
        this.previewView = previewView;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.viewfinderView = viewfinderView;
        this.zxingInput = zxingInput;
        this.zxingStatusView = zxingStatusView;
    }

    /**
     * bind(View) 方法
     */
    @Nullable
    public static FragmentProfileScanMultiQrBinding bind(@NonNull View view) {
        // Tracks the lookup in progress; after the labeled block it holds the id of the first
        // child that was not found.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first miss. For example, if ivResult and
            // iv_scan_bar are found but iv_tip is missing, id stays at ViewIds.iv_tip and the
            // remaining seven lookups never run.
            id = ViewIds.ivResult;
            AppCompatImageView ivResult = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivResult != null) {
                id = ViewIds.iv_scan_bar;
                AppCompatImageView ivScanBar = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (ivScanBar != null) {
                    id = ViewIds.iv_tip;
                    ImageView ivTip = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivTip != null) {
                        id = ViewIds.ll_scan_container;
                        FrameLayout llScanContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (llScanContainer != null) {
                            id = ViewIds.previewView;
                            PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(view, id);
                            if (previewView != null) {
                                id = ViewIds.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    id = ViewIds.toolbarLayout;
                                    BlurryLinearLayoutView toolbarLayout = (BlurryLinearLayoutView) ViewBindings.findChildViewById(view, id);
                                    if (toolbarLayout != null) {
                                        id = ViewIds.viewfinderView;
                                        WhispersViewfinderView viewfinderView = (WhispersViewfinderView) ViewBindings.findChildViewById(view, id);
                                        if (viewfinderView != null) {
                                            id = ViewIds.zxing_input;
                                            TextView zxingInput = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (zxingInput != null) {
                                                id = ViewIds.zxing_status_view;
                                                TextView zxingStatusView = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (zxingStatusView != null) {
                                                    // The root is cast to FrameLayout only after all ten
                                                    // children are found, and the arguments must follow
                                                    // the constructor's parameter order.
                                                    return new FragmentProfileScanMultiQrBinding(
                                                            (FrameLayout) view, ivResult, ivScanBar, ivTip, llScanContainer,
                                                            previewView, toolbar, toolbarLayout, viewfinderView,
                                                            zxingInput, zxingStatusView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        BindingFailures.fail("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
        // Returned only if BindingFailures.fail returns normally; both inflate overloads pass this
        // null on to their callers.
        return null;
    }

    /**
     * inflate(LayoutInflater, ViewGroup, boolean) 方法
     */
    @NonNull
    public static FragmentProfileScanMultiQrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not the parent, is what bind receives.
        // The parent only supplies layout params, and adding is done below.
        View root = inflater.inflate(LayoutIds.fragment_profile_scan_multi_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If attachToParent was true, the root is already inside parent before bind checks for
        // missing views.
        return bind(root);
    }
}
