/*
 * Binds a home page type tab whose root is a LinearLayout holding a plain View and a title text.
 * inflate builds the tree from item_home_page_type_tab and calls bind, which finds both children
 * by id before creating the holder.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomePageTypeTabBinding implements ViewBinding {
	/**
	 * The root here is a LinearLayout, and getRoot returns it with that type rather than as a
	 * ConstraintLayout.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final View pointRed;

	@NonNull
	public final TextView title;

	private ItemHomePageTypeTabBinding(@NonNull LinearLayout rootView, @NonNull View pointRed,
			@NonNull TextView title) {
		this.rootView = rootView;
		this.pointRed = pointRed;
		this.title = title;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemHomePageTypeTabBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemHomePageTypeTabBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(LayoutIds.item_home_page_type_tab, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemHomePageTypeTabBinding bind(@NonNull View rootView) {
		// Holds the id of the view being looked up so a missing one can be named.
		int id;
		missingId: {
			id = ViewIds5.point_red;
			// pointRed is kept as a View with no cast, so a view of any class with the point_red
			// id is accepted.
			View pointRed = ViewBindings.findChildViewById(rootView, id);
			if (pointRed == null) {
				break missingId;
			}

			id = ViewIds5.title;
			TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			return new ItemHomePageTypeTabBinding((LinearLayout) rootView, pointRed, title);
		}
		// Reached only through a break. id then holds point_red or title, whichever was looked up
		// last.
		String missingId = rootView.getResources().getResourceName(id);
		BindingFailures.fail("Missing required view with ID: ".concat(missingId));
		return null;
	}
}
