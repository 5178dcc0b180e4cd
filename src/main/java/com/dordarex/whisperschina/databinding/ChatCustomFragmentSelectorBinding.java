/*
 * Binds the chat_custom_fragment_selector layout: six required widgets on a ConstraintLayout root,
 * most of them from the com.luck.picture.lib package, namely a title bar, a preload recycler, a
 * bottom nav bar, a complete-select view and two text views. bind looks all six up under the root
 * and builds the binding only if every one exists; inflate first creates the view from
 * LayoutIds.chat_custom_fragment_selector.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.luck.picture.lib.widget.BottomNavBar;
import com.luck.picture.lib.widget.CompleteSelectView;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.picture.lib.widget.RecyclerPreloadView;
import com.luck.picture.lib.widget.TitleBar;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ChatCustomFragmentSelectorBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final BottomNavBar bottomNarBar;

    public final CompleteSelectView psCompleteSelect;

    /**
     * A RecyclerPreloadView from the library, fetched by ViewIds.recycler.
     */
    public final RecyclerPreloadView recycler;

    public final TitleBar titleBar;

    public final TextView tvCurrentDataTime;

    public final MediumBoldTextView tvDataEmpty;

    private ChatCustomFragmentSelectorBinding(ConstraintLayout rootView, BottomNavBar bottomNarBar,
            CompleteSelectView psCompleteSelect, RecyclerPreloadView recycler, TitleBar titleBar,
            TextView tvCurrentDataTime, MediumBoldTextView tvDataEmpty) {
        this.rootView = rootView;
        this.bottomNarBar = bottomNarBar;
        this.psCompleteSelect = psCompleteSelect;
        this.recycler = recycler;
        this.titleBar = titleBar;
        this.tvCurrentDataTime = tvCurrentDataTime;
        this.tvDataEmpty = tvDataEmpty;
    }

    public static ChatCustomFragmentSelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent sets layout params only; the view is added to it manually when attachToParent is
     * true, then bound.
     */
    public static ChatCustomFragmentSelectorBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.chat_custom_fragment_selector, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChatCustomFragmentSelectorBinding bind(View rootView) {
        // The ID of the current lookup stays here after a break and gives the failure message the
        // first missing widget.
        int id;
        // Every null result breaks out to the single failure call, so lookup order decides which
        // ID is reported. For example, if both title_bar and tv_data_empty are missing, title_bar
        // is reported because it is checked fourth, and tv_current_data_time and tv_data_empty are
        // never searched.
        missingId: {
            id = ViewIds.bottom_nar_bar;
            final BottomNavBar bottomNarBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomNarBar != null) {
                id = ViewIds.ps_complete_select;
                final CompleteSelectView psCompleteSelect = ViewBindings.findChildViewById(rootView, id);
                if (psCompleteSelect != null) {
                    id = ViewIds.recycler;
                    final RecyclerPreloadView recycler = ViewBindings.findChildViewById(rootView, id);
                    if (recycler != null) {
                        id = ViewIds.title_bar;
                        final TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                        if (titleBar != null) {
                            id = ViewIds.tv_current_data_time;
                            final TextView tvCurrentDataTime = ViewBindings.findChildViewById(rootView, id);
                            if (tvCurrentDataTime != null) {
                                id = ViewIds.tv_data_empty;
                                final MediumBoldTextView tvDataEmpty = ViewBindings.findChildViewById(rootView, id);
                                if (tvDataEmpty != null) {
                                    // The root is cast here, only after all six children are
                                    // found, so a root that is not a ConstraintLayout throws
                                    // ClassCastException at this point.
                                    return new ChatCustomFragmentSelectorBinding(
                                        (ConstraintLayout) rootView,
                                        bottomNarBar,
                                        psCompleteSelect,
                                        recycler,
                                        titleBar,
                                        tvCurrentDataTime,
                                        tvDataEmpty
                                    );
                                }
                                // This break and the ones below it all target the same label; each
                                // leaves the block from its own nesting depth after a failed
                                // check.
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // getResourceName renders the numeric ID as the resource name for the failure text.
        BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Returns the ConstraintLayout produced by the cast in bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
