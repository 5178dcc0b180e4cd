/*
 * Binds thirty child views of the LayoutIds.fragment_privacy layout to typed final fields, so
 * callers reach them without repeated lookups. inflate builds the view tree, optionally adds it to
 * a parent, and hands the root to bind. bind looks up each required child by id in a fixed order
 * and calls the private constructor only when every lookup succeeded. The root must be a
 * FrameLayout because bind casts it. When a lookup returns null, bind skips the remaining lookups,
 * reports that id through BindingFailures.fail, and returns null.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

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
public final class FragmentPrivacyBinding implements ViewBinding {

    /**
     * The root of the bound tree: the same object bind received, cast to FrameLayout, kept private
     * so callers reach it through getRoot.
     */
    private final FrameLayout rootView;

    @NonNull
    public final Button btnFingerSetting;

    @NonNull
    public final Button btnPinSetting;

    /**
     * Declared as ImageView, so the view under ViewIds.cameraSwitch must be an ImageView or a
     * subclass. Otherwise the cast in bind throws ClassCastException instead of reaching the
     * missing-view report.
     */
    @NonNull
    public final ImageView cameraSwitch;

    @NonNull
    public final ImageView ivActivityAuthSwitcher;

    @NonNull
    public final ImageView ivFingerSwitcher;

    @NonNull
    public final ImageView ivPinSwitcher;

    @NonNull
    public final ImageView ivTargetAuthSwitcher;

    @NonNull
    public final ImageView ivTvConciergeAuthSwitcher;

    @NonNull
    public final ImageView locationSwitch;

    /**
     * rlActivityToggle and rlTargetToggle are the only RelativeLayout fields. Changing that view
     * type in the layout means changing both the field type and the matching cast in bind.
     */
    @NonNull
    public final RelativeLayout rlActivityToggle;

    @NonNull
    public final RelativeLayout rlTargetToggle;

    @NonNull
    public final ImageView storageSwitch;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The layout must declare
     * the appcompat class or a subclass of it under ViewIds.toolbar, or the cast in bind throws.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvActivityAuth;

    @NonNull
    public final TextView tvActivityAuthContent;

    @NonNull
    public final TextView tvCameraDesc;

    @NonNull
    public final TextView tvCameraTitle;

    @NonNull
    public final TextView tvConciergeAuth;

    @NonNull
    public final TextView tvFinger;

    @NonNull
    public final TextView tvFingerContent;

    @NonNull
    public final TextView tvLocationDesc;

    @NonNull
    public final TextView tvLocationTitle;

    @NonNull
    public final TextView tvPin;

    @NonNull
    public final TextView tvPinContent;

    @NonNull
    public final TextView tvStorageDesc;

    @NonNull
    public final TextView tvStorageTitle;

    @NonNull
    public final TextView tvTargetAuth;

    @NonNull
    public final TextView tvTargetAuthContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTvConciergeAuthContent;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout handed to bind. For a binding made by inflate, that is the
        // freshly inflated root, whether or not it was added to a parent.
        return rootView;
    }

    @NonNull
    public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false. The root therefore gets no layout
        // params from a parent and is added nowhere, so the caller must place getRoot() into a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * Private, so instances only come from bind, which has already checked every argument for
     * null. Many parameters share a type, so a swapped argument in bind's final call would still
     * compile; the argument order there must match this parameter list exactly.
     */
    private FragmentPrivacyBinding(@NonNull FrameLayout rootView, @NonNull Button btnFingerSetting,
            @NonNull Button btnPinSetting, @NonNull ImageView cameraSwitch,
            @NonNull ImageView ivActivityAuthSwitcher, @NonNull ImageView ivFingerSwitcher,
            @NonNull ImageView ivPinSwitcher, @NonNull ImageView ivTargetAuthSwitcher,
            @NonNull ImageView ivTvConciergeAuthSwitcher, @NonNull ImageView locationSwitch,
            @NonNull RelativeLayout rlActivityToggle, @NonNull RelativeLayout rlTargetToggle,
            @NonNull ImageView storageSwitch, @NonNull Toolbar toolbar,
            @NonNull TextView tvActivityAuth, @NonNull TextView tvActivityAuthContent,
            @NonNull TextView tvCameraDesc, @NonNull TextView tvCameraTitle,
            @NonNull TextView tvConciergeAuth, @NonNull TextView tvFinger,
            @NonNull TextView tvFingerContent, @NonNull TextView tvLocationDesc,
            @NonNull TextView tvLocationTitle, @NonNull TextView tvPin,
            @NonNull TextView tvPinContent, @NonNull TextView tvStorageDesc,
            @NonNull TextView tvStorageTitle, @NonNull TextView tvTargetAuth,
            @NonNull TextView tvTargetAuthContent, @NonNull TextView tvTitle,
            @NonNull TextView tvTvConciergeAuthContent) {
        // Plain field copies only; no view is read or changed here, so creating the binding has no
        // effect on the tree.
        this.rootView = rootView;
        this.btnFingerSetting = btnFingerSetting;
        this.btnPinSetting = btnPinSetting;
        this.cameraSwitch = cameraSwitch;
        this.ivActivityAuthSwitcher = ivActivityAuthSwitcher;
        this.ivFingerSwitcher = ivFingerSwitcher;
        this.ivPinSwitcher = ivPinSwitcher;
        this.ivTargetAuthSwitcher = ivTargetAuthSwitcher;
        this.ivTvConciergeAuthSwitcher = ivTvConciergeAuthSwitcher;
        this.locationSwitch = locationSwitch;
        this.rlActivityToggle = rlActivityToggle;
        this.rlTargetToggle = rlTargetToggle;
        this.storageSwitch = storageSwitch;
        this.toolbar = toolbar;
        this.tvActivityAuth = tvActivityAuth;
        this.tvActivityAuthContent = tvActivityAuthContent;
        this.tvCameraDesc = tvCameraDesc;
        this.tvCameraTitle = tvCameraTitle;
        this.tvConciergeAuth = tvConciergeAuth;
        this.tvFinger = tvFinger;
        this.tvFingerContent = tvFingerContent;
        this.tvLocationDesc = tvLocationDesc;
        this.tvLocationTitle = tvLocationTitle;
        this.tvPin = tvPin;
        this.tvPinContent = tvPinContent;
        this.tvStorageDesc = tvStorageDesc;
        this.tvStorageTitle = tvStorageTitle;
        this.tvTargetAuth = tvTargetAuth;
        this.tvTargetAuthContent = tvTargetAuthContent;
        this.tvTitle = tvTitle;
        this.tvTvConciergeAuthContent = tvTvConciergeAuthContent;
    }

    /**
     * bind(View) 方法
     */
    @Nullable
    public static FragmentPrivacyBinding bind(@NonNull View view) {
        // Declared outside the labeled block so its value survives when control falls out of the
        // block, where it names the lookup that failed.
        int id;
        // The block contains no break. Control leaves it by falling past its end whenever any null
        // check fails, and the return inside the innermost check is the only exit that skips the
        // failure report.
        missingId: {
            // id is set before each lookup, so when a lookup returns null, id already holds that
            // view's id. For example, if btn_finger_setting is found but btn_pin_setting is not,
            // id is ViewIds.btn_pin_setting, no later ids are tried, and the report names that
            // one.
            id = ViewIds.btn_finger_setting;
            // ViewBindings.findChildViewById searches the descendants of view, not view itself. A
            // descendant with a matching id but another class throws ClassCastException at this
            // cast instead of being reported as missing.
            Button btnFingerSetting = (Button) ViewBindings.findChildViewById(view, id);
            if (btnFingerSetting != null) {
                id = ViewIds.btn_pin_setting;
                Button btnPinSetting = (Button) ViewBindings.findChildViewById(view, id);
                if (btnPinSetting != null) {
                    id = ViewIds.cameraSwitch;
                    ImageView cameraSwitch = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (cameraSwitch != null) {
                        id = ViewIds.iv_activity_auth_switcher;
                        ImageView ivActivityAuthSwitcher = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivActivityAuthSwitcher != null) {
                            id = ViewIds.iv_finger_switcher;
                            ImageView ivFingerSwitcher = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (ivFingerSwitcher != null) {
                                id = ViewIds.iv_pin_switcher;
                                ImageView ivPinSwitcher = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (ivPinSwitcher != null) {
                                    id = ViewIds.iv_target_auth_switcher;
                                    ImageView ivTargetAuthSwitcher = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (ivTargetAuthSwitcher != null) {
                                        id = ViewIds.iv_tv_concierge_auth_switcher;
                                        ImageView ivTvConciergeAuthSwitcher = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (ivTvConciergeAuthSwitcher != null) {
                                            id = ViewIds.locationSwitch;
                                            ImageView locationSwitch = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (locationSwitch != null) {
                                                // First of the two RelativeLayout lookups. The cast
                                                // only checks the class; a layout that gives this id
                                                // to a view of another type fails here with an
                                                // exception, not through the report below.
                                                id = ViewIds.rl_activity_toggle;
                                                RelativeLayout rlActivityToggle = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                if (rlActivityToggle != null) {
                                                    id = ViewIds.rl_target_toggle;
                                                    RelativeLayout rlTargetToggle = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                    if (rlTargetToggle != null) {
                                                        id = ViewIds.storageSwitch;
                                                        ImageView storageSwitch = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (storageSwitch != null) {
                                                            // ViewIds.toolbar is the same constant the other
                                                            // bindings in this package look up. The search is
                                                            // limited to this view's tree, so the id only has to
                                                            // identify one view within this layout. If it
                                                            // appears twice, whichever match findViewById
                                                            // returns first is bound.
                                                            id = ViewIds.toolbar;
                                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                                            if (toolbar != null) {
                                                                id = ViewIds.tv_activity_auth;
                                                                TextView tvActivityAuth = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvActivityAuth != null) {
                                                                    id = ViewIds.tv_activity_auth_content;
                                                                    TextView tvActivityAuthContent = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvActivityAuthContent != null) {
                                                                        id = ViewIds.tvCameraDesc;
                                                                        TextView tvCameraDesc = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvCameraDesc != null) {
                                                                            id = ViewIds.tvCameraTitle;
                                                                            TextView tvCameraTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvCameraTitle != null) {
                                                                                id = ViewIds.tv_concierge_auth;
                                                                                TextView tvConciergeAuth = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (tvConciergeAuth != null) {
                                                                                    id = ViewIds.tv_finger;
                                                                                    TextView tvFinger = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (tvFinger != null) {
                                                                                        id = ViewIds.tv_finger_content;
                                                                                        TextView tvFingerContent = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (tvFingerContent != null) {
                                                                                            id = ViewIds.tvLocationDesc;
                                                                                            TextView tvLocationDesc = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (tvLocationDesc != null) {
                                                                                                id = ViewIds.tvLocationTitle;
                                                                                                TextView tvLocationTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (tvLocationTitle != null) {
                                                                                                    id = ViewIds.tv_pin;
                                                                                                    TextView tvPin = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (tvPin != null) {
                                                                                                        id = ViewIds.tv_pin_content;
                                                                                                        TextView tvPinContent = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (tvPinContent != null) {
                                                                                                            id = ViewIds.tvStorageDesc;
                                                                                                            TextView tvStorageDesc = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (tvStorageDesc != null) {
                                                                                                                id = ViewIds.tvStorageTitle;
                                                                                                                TextView tvStorageTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (tvStorageTitle != null) {
                                                                                                                    id = ViewIds.tv_target_auth;
                                                                                                                    TextView tvTargetAuth = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (tvTargetAuth != null) {
                                                                                                                        id = ViewIds.tv_target_auth_content;
                                                                                                                        TextView tvTargetAuthContent = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (tvTargetAuthContent != null) {
                                                                                                                            id = ViewIds.tv_title;
                                                                                                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (tvTitle != null) {
                                                                                                                                // Last lookup in the chain. Only when this one is
                                                                                                                                // also non-null are all thirty children known to be
                                                                                                                                // present and the constructor is reached.
                                                                                                                                id = ViewIds.tv_tv_concierge_auth_content;
                                                                                                                                TextView tvTvConciergeAuthContent = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (tvTvConciergeAuthContent != null) {
                                                                                                                                    // The root is cast to FrameLayout only here, after
                                                                                                                                    // every child was found. A root of another class
                                                                                                                                    // with all children present therefore throws
                                                                                                                                    // ClassCastException rather than being reported.
                                                                                                                                    return new FragmentPrivacyBinding((FrameLayout) view,
                                                                                                                                            btnFingerSetting, btnPinSetting, cameraSwitch,
                                                                                                                                            ivActivityAuthSwitcher, ivFingerSwitcher,
                                                                                                                                            ivPinSwitcher, ivTargetAuthSwitcher,
                                                                                                                                            ivTvConciergeAuthSwitcher, locationSwitch,
                                                                                                                                            rlActivityToggle, rlTargetToggle, storageSwitch,
                                                                                                                                            toolbar, tvActivityAuth, tvActivityAuthContent,
                                                                                                                                            tvCameraDesc, tvCameraTitle, tvConciergeAuth,
                                                                                                                                            tvFinger, tvFingerContent, tvLocationDesc,
                                                                                                                                            tvLocationTitle, tvPin, tvPinContent,
                                                                                                                                            tvStorageDesc, tvStorageTitle, tvTargetAuth,
                                                                                                                                            tvTargetAuthContent, tvTitle,
                                                                                                                                            tvTvConciergeAuthContent);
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
        // Reached only if BindingFailures.fail returns normally. Callers of bind must then handle
        // null, and inflate passes this null straight on to its own caller.
        return null;
    }

    /**
     * inflate(LayoutInflater, ViewGroup, boolean) 方法
     */
    @NonNull
    public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies the root's layout params. With attachToRoot true, LayoutInflater would return
        // the parent rather than the inflated root, and bind would then search and cast the wrong
        // view.
        View root = inflater.inflate(LayoutIds.fragment_privacy, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so the root is already in the parent even if a required
        // view turns out to be missing. On success, getRoot() of the returned binding is this same
        // root.
        return bind(root);
    }
}
