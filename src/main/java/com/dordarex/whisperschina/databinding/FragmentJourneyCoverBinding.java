/*
 * Binds the five required views of the journey cover layout, among them a video view and a custom
 * secondary button, to final fields. Both inflate methods build the tree and then call bind. bind
 * checks the children in a fixed order and stops at the first missing one, whose resource name
 * goes to BindingFailures.fail. A successful bind passes every found view to the private
 * constructor, so a built instance never holds a null field.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.uikit.button.RRSecondaryButton;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Source layout: res/layout/fragment_journey_cover.xml
 */
public final class FragmentJourneyCoverBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot as a ConstraintLayout, the type bind casts it to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RRSecondaryButton startJourneyBtn;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final VideoView videoView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates and binds a new instance based on an inflater.
     *
     * @param inflater The inflater.
     * @return The instance.
     */
    @NonNull
    public static FragmentJourneyCoverBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    /**
     * Called only from bind, after every view has been found.
     */
    private FragmentJourneyCoverBinding(@NonNull ConstraintLayout rootView,
            @NonNull RRSecondaryButton startJourneyBtn, @NonNull TextView subTitle,
            @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.startJourneyBtn = startJourneyBtn;
        this.subTitle = subTitle;
        this.title = title;
        this.toolbar = toolbar;
        this.videoView = videoView;
    }

    /**
     * Binds an inflated view to a new instance.
     *
     * @param rootView The inflated view.
     * @return The instance.
     */
    @NonNull
    public static FragmentJourneyCoverBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the failure message can name whichever id was being
        // searched when the break happened.
        int id;
        missingId: {
            // The search order is startJourneyBtn, subTitle, title, toolbar, videoView. If
            // subTitle is absent, id stays at ViewIds.subTitle and the last three are skipped.
            id = ViewIds.startJourneyBtn;
            // If the view with this id is not an RRSecondaryButton, the cast throws
            // ClassCastException. If no view has this id, the result is null and the break
            // follows.
            RRSecondaryButton startJourneyBtn = (RRSecondaryButton) ViewBindings.findChildViewById(rootView, id);
            if (startJourneyBtn == null) {
                break missingId;
            }

            id = ViewIds.subTitle;
            TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = ViewIds.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.videoView;
            VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The root cast requires a
            // ConstraintLayout at the top of the layout.
            return new FragmentJourneyCoverBinding((ConstraintLayout) rootView, startJourneyBtn,
                    subTitle, title, toolbar, videoView);
        }
        // Names only the first missing view, using the id left by the last assignment before the
        // break.
        BindingFailures.fail("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        return null;
    }

    /**
     * Inflates and binds a new instance based on an inflater with optional parent.
     *
     * @param inflater The inflater.
     * @param parent The optional parent.
     * @param attachToParent Whether to attach to the parent.
     * @return The instance.
     */
    @NonNull
    public static FragmentJourneyCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps rootView as the inflated layout root. Attaching here would make inflate
        // return the parent instead, which bind cannot use.
        View rootView = inflater.inflate(LayoutIds.fragment_journey_cover, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
