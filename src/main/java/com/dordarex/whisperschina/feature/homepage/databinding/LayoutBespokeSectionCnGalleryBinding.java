/*
 * Binds a gallery section laid out in a ConstraintLayout with a headline, a description, an
 * explore button and a ComposeView for the gallery. It also holds a card with its own
 * ConstraintLayout containing an image, a headline and a view-detail text. inflate builds the tree
 * from layout_bespoke_section_cn_gallery and passes it to bind, which searches for nine children
 * in field order. The first id not found ends the search and is named in the failure message, and
 * the holder is built only when all nine exist.
 */
package com.dordarex.whisperschina.feature.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import unnamed.ViewIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBespokeSectionCnGalleryBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final Button exploreMore;

	/**
	 * A ComposeView, so its content is supplied through ComposeView.setContent rather than as
	 * child views of this layout.
	 */
	@NonNull
	public final ComposeView galleryView;

	@NonNull
	public final AppCompatImageView ivPosh;

	@NonNull
	public final CardView poshCard;

	@NonNull
	public final ConstraintLayout poshLayout;

	@NonNull
	public final TextView tvDescription;

	@NonNull
	public final TextView tvHeadLine;

	@NonNull
	public final TextView tvPoshHeadline;

	@NonNull
	public final TextView tvPoshViewDetail;

	private LayoutBespokeSectionCnGalleryBinding(@NonNull ConstraintLayout rootView,
			@NonNull Button exploreMore, @NonNull ComposeView galleryView,
			@NonNull AppCompatImageView ivPosh, @NonNull CardView poshCard,
			@NonNull ConstraintLayout poshLayout, @NonNull TextView tvDescription,
			@NonNull TextView tvHeadLine, @NonNull TextView tvPoshHeadline,
			@NonNull TextView tvPoshViewDetail) {
		this.rootView = rootView;
		this.exploreMore = exploreMore;
		this.galleryView = galleryView;
		this.ivPosh = ivPosh;
		this.poshCard = poshCard;
		this.poshLayout = poshLayout;
		this.tvDescription = tvDescription;
		this.tvHeadLine = tvHeadLine;
		this.tvPoshHeadline = tvPoshHeadline;
		this.tvPoshViewDetail = tvPoshViewDetail;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutBespokeSectionCnGalleryBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates with a null parent and attachToParent false, and the three-argument form never
		// dereferences parent in that case.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutBespokeSectionCnGalleryBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(LayoutIds.layout_bespoke_section_cn_gallery, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutBespokeSectionCnGalleryBinding bind(@NonNull View rootView) {
		// Holds the id of the view being looked up so a missing one can be named.
		int id;
		missingId: {
			id = ViewIds5.explore_more;
			// explore_more is searched first, so when several views are absent this is the one
			// reported.
			Button exploreMore = (Button) ViewBindings.findChildViewById(rootView, id);
			if (exploreMore == null) {
				break missingId;
			}

			id = ViewIds5.gallery_view;
			ComposeView galleryView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
			if (galleryView == null) {
				break missingId;
			}

			id = ViewIds5.iv_posh;
			AppCompatImageView ivPosh = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (ivPosh == null) {
				break missingId;
			}

			// poshCard and the views inside it are each found by their own id. findChildViewById
			// calls findViewById on each child of rootView, so views nested inside the card can be
			// matched too.
			id = ViewIds5.posh_card;
			CardView poshCard = (CardView) ViewBindings.findChildViewById(rootView, id);
			if (poshCard == null) {
				break missingId;
			}

			id = ViewIds5.posh_layout;
			ConstraintLayout poshLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (poshLayout == null) {
				break missingId;
			}

			id = ViewIds5.tv_description;
			TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvDescription == null) {
				break missingId;
			}

			id = ViewIds5.tv_headLine;
			TextView tvHeadLine = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvHeadLine == null) {
				break missingId;
			}

			id = ViewIds5.tv_posh_headline;
			TextView tvPoshHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvPoshHeadline == null) {
				break missingId;
			}

			id = ViewIds5.tv_posh_view_detail;
			TextView tvPoshViewDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvPoshViewDetail == null) {
				break missingId;
			}

			// The root is cast to ConstraintLayout only here, after all nine lookups pass.
			return new LayoutBespokeSectionCnGalleryBinding((ConstraintLayout) rootView, exploreMore,
					galleryView, ivPosh, poshCard, poshLayout, tvDescription, tvHeadLine,
					tvPoshHeadline, tvPoshViewDetail);
		}
		// For example, if only tv_posh_view_detail is absent, the first eight lookups succeed, id
		// stays at ViewIds5.tv_posh_view_detail, and its resource name is appended to the message.
		String missingId = rootView.getResources().getResourceName(id);
		BindingFailures.fail("Missing required view with ID: ".concat(missingId));
		return null;
	}
}
