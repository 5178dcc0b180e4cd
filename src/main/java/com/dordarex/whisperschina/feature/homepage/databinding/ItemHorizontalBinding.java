/*
 * Holds the views of a horizontal item inside a ConstraintLayout root: a cover image, a title, a
 * Space and a SingleLineFlexboxLayout of tabs. Both inflate overloads build the tree from
 * item_horizontal, and bind resolves the four children in that order. The holder is built only
 * when every lookup succeeds.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.baseview.SingleLineFlexboxLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHorizontalBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView horizontalCover;

	@NonNull
	public final TextView horizontalTitle;

	/**
	 * Bound like the other fields, so a layout without this Space fails binding even though a
	 * Space draws nothing.
	 */
	@NonNull
	public final Space space;

	@NonNull
	public final SingleLineFlexboxLayout tabList;

	private ItemHorizontalBinding(@NonNull ConstraintLayout rootView,
			@NonNull ImageView horizontalCover, @NonNull TextView horizontalTitle,
			@NonNull Space space, @NonNull SingleLineFlexboxLayout tabList) {
		this.rootView = rootView;
		this.horizontalCover = horizontalCover;
		this.horizontalTitle = horizontalTitle;
		this.space = space;
		this.tabList = tabList;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false keeps the inflated root as the return value. When attachToParent is true
		// the root is added to parent afterwards, which needs parent to be non-null.
		View root = inflater.inflate(LayoutIds.item_horizontal, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemHorizontalBinding bind(@NonNull View rootView) {
		// Holds the id of the view being looked up so a missing one can be named.
		int id;
		missingId: {
			// Each step writes id before searching, so after a break id names the view that
			// failed. For example, a layout lacking tab_list passes three checks and leaves id at
			// ViewIds5.tab_list.
			id = ViewIds5.horizontal_cover;
			ImageView horizontalCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (horizontalCover == null) {
				break missingId;
			}

			id = ViewIds5.horizontal_title;
			TextView horizontalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (horizontalTitle == null) {
				break missingId;
			}

			id = ViewIds5.space;
			Space space = (Space) ViewBindings.findChildViewById(rootView, id);
			if (space == null) {
				break missingId;
			}

			id = ViewIds5.tab_list;
			SingleLineFlexboxLayout tabList = (SingleLineFlexboxLayout) ViewBindings.findChildViewById(rootView, id);
			if (tabList == null) {
				break missingId;
			}

			return new ItemHorizontalBinding((ConstraintLayout) rootView, horizontalCover,
					horizontalTitle, space, tabList);
		}
		// getResourceName gives the full package:type/entry form, which is what the message
		// reports.
		String missingId = rootView.getResources().getResourceName(id);
		BindingFailures.fail("Missing required view with ID: ".concat(missingId));
		return null;
	}
}
