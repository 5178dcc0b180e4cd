/*
 * Binds seven named child views of the LayoutIds.fragment_profile_setting_delete_account layout to
 * typed fields. inflate builds the tree, optionally adds it to a parent, and passes the root to
 * bind. bind looks each child up by id in a fixed order and constructs the binding only when all
 * seven are present. Otherwise it reports the first missing id and returns null.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;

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
public final class FragmentProfileSettingDeleteAccountBinding implements ViewBinding {

    private final FrameLayout rootView;

    @NonNull
    public final BlurryLinearLayoutView blurToolbar;

    /**
     * This is AppCompatButton, so the layout must declare that class or a subclass under
     * ViewIds.btn_delete_account for the cast in bind to work.
     */
    @NonNull
    public final AppCompatButton btnDeleteAccount;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView policyTitle;

    /**
     * androidx NestedScrollView; the same id constant ViewIds.scrollView is also bound in the
     * terms screen's binding, and each search stays within its own tree.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and false, so the root is neither attached nor given parent-based layout
     * params.
     */
    @Nullable
    public static FragmentProfileSettingDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private FragmentProfileSettingDeleteAccountBinding(@NonNull FrameLayout rootView,
            @NonNull BlurryLinearLayoutView blurToolbar, @NonNull AppCompatButton btnDeleteAccount,
            @NonNull ImageView logo, @NonNull TextView policyTitle,
            @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.blurToolbar = blurToolbar;
        this.btnDeleteAccount = btnDeleteAccount;
        this.logo = logo;
        this.policyTitle = policyTitle;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    /**
     * bind(View) 方法
     */
    @Nullable
    public static FragmentProfileSettingDeleteAccountBinding bind(@NonNull View view) {
        // Kept outside the labeled block so it still names the failed lookup after control falls
        // out.
        int id;
        missingId: {
            // The lookup order is fixed. If blur_toolbar is missing, id stays ViewIds.blur_toolbar
            // and none of the other six children are looked up.
            id = ViewIds.blur_toolbar;
            BlurryLinearLayoutView blurToolbar = (BlurryLinearLayoutView) ViewBindings.findChildViewById(view, id);
            if (blurToolbar != null) {
                id = ViewIds.btn_delete_account;
                AppCompatButton btnDeleteAccount = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                if (btnDeleteAccount != null) {
                    id = ViewIds.logo;
                    ImageView logo = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (logo != null) {
                        id = ViewIds.policyTitle;
                        TextView policyTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (policyTitle != null) {
                            id = ViewIds.scrollView;
                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                            if (scrollView != null) {
                                id = ViewIds.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    id = ViewIds.tv_title;
                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvTitle != null) {
                                        // The root cast to FrameLayout happens only once all seven
                                        // children are present.
                                        return new FragmentProfileSettingDeleteAccountBinding((FrameLayout) view, blurToolbar,
                                                btnDeleteAccount, logo, policyTitle, scrollView, toolbar, tvTitle);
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
        // Only reached when BindingFailures.fail returns; callers must expect null here.
        return null;
    }

    /**
     * inflate(LayoutInflater, ViewGroup, boolean) 方法
     */
    @NonNull
    public static FragmentProfileSettingDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's own root,
        // which bind needs; parent is only used for layout params.
        View root = inflater.inflate(LayoutIds.fragment_profile_setting_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
