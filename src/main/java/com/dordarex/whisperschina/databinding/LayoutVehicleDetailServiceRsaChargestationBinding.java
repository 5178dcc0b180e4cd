/*
 * Binds the layout_vehicle_detail_service_rsa_chargestation layout, whose LinearLayout root is
 * also exposed as rsaUserguideLayout, together with its two LinearLayout children
 * chargingStation_card and rsa_card. inflate passes the inflated root to bind. bind checks the two
 * children in order and reports the first missing one through BindingFailures.fail.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Binding for layout_vehicle_detail_service_rsa_chargestation.xml.
 */
public final class LayoutVehicleDetailServiceRsaChargestationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout chargingStationCard;
    @NonNull
    public final LinearLayout rsaCard;
    /**
     * Holds the same object as rootView: bind passes the cast root for both, so this field and
     * getRoot return one instance.
     */
    @NonNull
    public final LinearLayout rsaUserguideLayout;
    @NonNull
    private final LinearLayout rootView;

    private LayoutVehicleDetailServiceRsaChargestationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chargingStationCard, @NonNull LinearLayout rsaCard, @NonNull LinearLayout rsaUserguideLayout) {
        this.rootView = rootView;
        this.chargingStationCard = chargingStationCard;
        this.rsaCard = rsaCard;
        this.rsaUserguideLayout = rsaUserguideLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVehicleDetailServiceRsaChargestationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVehicleDetailServiceRsaChargestationBinding bind(@NonNull View rootView) {
        int id = ViewIds.chargingStation_card;
        LinearLayout chargingStationCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (chargingStationCard != null) {
            id = ViewIds.rsa_card;
            LinearLayout rsaCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rsaCard != null) {
                // The root is not looked up by id, because findChildViewById searches only beneath
                // the root. It is cast directly, so a root that is not a LinearLayout throws
                // ClassCastException.
                LinearLayout rsaUserguideLayout = (LinearLayout) rootView;
                return new LayoutVehicleDetailServiceRsaChargestationBinding(rsaUserguideLayout, chargingStationCard, rsaCard, rsaUserguideLayout);
            }
        }
        // Only the two child lookups can lead here, and id then names the first of them that was
        // missing.
        BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static LayoutVehicleDetailServiceRsaChargestationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the root itself is returned; parent, if given, only supplies
        // layout params. parent must be non-null when attachToParent is true.
        View rootView = inflater.inflate(LayoutIds.layout_vehicle_detail_service_rsa_chargestation, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
