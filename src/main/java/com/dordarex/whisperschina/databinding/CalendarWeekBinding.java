/*
 * Binds a calendar week layout whose LinearLayout root holds seven required TextViews, legendText1
 * through legendText7. bind casts the root, looks the text views up in numbered order and builds
 * the binding only when all seven are present; the root also serves as the public legendLayout.
 * inflate wraps this by first creating the view from LayoutIds.calendar_week.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class CalendarWeekBinding implements ViewBinding {
    /**
     * Same object as legendLayout, since both come from one cast in bind.
     */
    private final LinearLayout rootView;

    /**
     * The root view exposed under a public name; bind never searches for it.
     */
    public final LinearLayout legendLayout;

    public final TextView legendText1;

    public final TextView legendText2;

    public final TextView legendText3;

    public final TextView legendText4;

    public final TextView legendText5;

    public final TextView legendText6;

    public final TextView legendText7;

    private CalendarWeekBinding(LinearLayout rootView, LinearLayout legendLayout,
            TextView legendText1, TextView legendText2, TextView legendText3, TextView legendText4,
            TextView legendText5, TextView legendText6, TextView legendText7) {
        this.rootView = rootView;
        this.legendLayout = legendLayout;
        this.legendText1 = legendText1;
        this.legendText2 = legendText2;
        this.legendText3 = legendText3;
        this.legendText4 = legendText4;
        this.legendText5 = legendText5;
        this.legendText6 = legendText6;
        this.legendText7 = legendText7;
    }

    public static CalendarWeekBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false, so the parent only shapes layout params; the manual addView places
     * the view before bind runs.
     */
    public static CalendarWeekBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.calendar_week, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CalendarWeekBinding bind(View rootView) {
        // Tracks the ID being looked up, so the failure message names the first absent text view.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when every child exists.
            final LinearLayout legendLayout = (LinearLayout) rootView;
            // Lookups go in order from 1 to 7 and stop at the first null. For example, if
            // legendText4 is missing, id equals ViewIds.legendText4 and legendText5 to legendText7
            // are never searched.
            id = ViewIds.legendText1;
            final TextView legendText1 = ViewBindings.findChildViewById(rootView, id);
            if (legendText1 != null) {
                id = ViewIds.legendText2;
                final TextView legendText2 = ViewBindings.findChildViewById(rootView, id);
                if (legendText2 != null) {
                    id = ViewIds.legendText3;
                    final TextView legendText3 = ViewBindings.findChildViewById(rootView, id);
                    if (legendText3 != null) {
                        id = ViewIds.legendText4;
                        final TextView legendText4 = ViewBindings.findChildViewById(rootView, id);
                        if (legendText4 != null) {
                            id = ViewIds.legendText5;
                            final TextView legendText5 = ViewBindings.findChildViewById(rootView, id);
                            if (legendText5 != null) {
                                id = ViewIds.legendText6;
                                final TextView legendText6 = ViewBindings.findChildViewById(rootView, id);
                                if (legendText6 != null) {
                                    id = ViewIds.legendText7;
                                    final TextView legendText7 = ViewBindings.findChildViewById(rootView, id);
                                    if (legendText7 != null) {
                                        // legendLayout fills both the private root and the public
                                        // legendLayout field.
                                        return new CalendarWeekBinding(
                                            legendLayout,
                                            legendLayout,
                                            legendText1,
                                            legendText2,
                                            legendText3,
                                            legendText4,
                                            legendText5,
                                            legendText6,
                                            legendText7
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null; the nested ifs simply fall out of the block
        // without breaks. getResourceName converts the int ID to a readable resource name.
        BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
