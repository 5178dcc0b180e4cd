/*
 * Binds the views of the layout_vehicle_cover_crop layout to typed final fields so screen code can
 * reach them without repeated lookups. Both inflate overloads inflate the layout and pass the root
 * to bind. bind looks up each of the sixteen child views by resource id in a fixed order and
 * passes them, with the root, to the private constructor. Lookup stops at the first missing id,
 * and that id's resource name goes into the message given to BindingFailures.fail. The root must
 * be a ConstraintLayout, and getRoot returns that same instance.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordarex.whisperschina.core.base.baseview.VehicleNameView;
import com.dordarex.whisperschina.core.base.blur.BlurryLinearLayoutView;
import com.dordarex.whisperschina.home.garage.cover.VehicleCoverCropBoxView;

import unnamed.BindingFailures;
import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Binding for layout_vehicle_cover_crop.xml.
 */
public final class LayoutVehicleCoverCropBinding implements ViewBinding {
    @NonNull
    public final ImageButton buttonPreview;
    @NonNull
    public final AppCompatButton buttonSave;
    @NonNull
    public final ConstraintLayout card;
    /**
     * Typed as VehicleCoverCropBoxView, so the view with id crop_box in the layout must be that
     * class or a subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final VehicleCoverCropBoxView cropBox;
    @NonNull
    public final ImageView cropResultImageView;
    @NonNull
    public final ConstraintLayout layoutEditCrop;
    @NonNull
    public final ConstraintLayout layoutPreview;
    @NonNull
    public final ImageView logo1;
    @NonNull
    public final ImageView logo2;
    @NonNull
    public final TextView textPreview;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final BlurryLinearLayoutView toolbarContain;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final VehicleNameView vehicleNameView1;
    @NonNull
    public final VehicleNameView vehicleNameView2;
    /**
     * Kept as a plain View because bind does no cast for it, so any view type carrying
     * view_overlay satisfies this field.
     */
    @NonNull
    public final View viewOverlay;
    /**
     * Private and exposed only through getRoot. It is the same object bind received, cast to
     * ConstraintLayout, not one of the looked-up children.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so bind is the only way to create a binding. It stores the given references as they
     * are and does no checks of its own.
     */
    private LayoutVehicleCoverCropBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton buttonPreview, @NonNull AppCompatButton buttonSave, @NonNull ConstraintLayout card, @NonNull VehicleCoverCropBoxView cropBox, @NonNull ImageView cropResultImageView, @NonNull ConstraintLayout layoutEditCrop, @NonNull ConstraintLayout layoutPreview, @NonNull ImageView logo1, @NonNull ImageView logo2, @NonNull TextView textPreview, @NonNull Toolbar toolbar, @NonNull BlurryLinearLayoutView toolbarContain, @NonNull TextView toolbarTitle, @NonNull VehicleNameView vehicleNameView1, @NonNull VehicleNameView vehicleNameView2, @NonNull View viewOverlay) {
        this.rootView = rootView;
        this.buttonPreview = buttonPreview;
        this.buttonSave = buttonSave;
        this.card = card;
        this.cropBox = cropBox;
        this.cropResultImageView = cropResultImageView;
        this.layoutEditCrop = layoutEditCrop;
        this.layoutPreview = layoutPreview;
        this.logo1 = logo1;
        this.logo2 = logo2;
        this.textPreview = textPreview;
        this.toolbar = toolbar;
        this.toolbarContain = toolbarContain;
        this.toolbarTitle = toolbarTitle;
        this.vehicleNameView1 = vehicleNameView1;
        this.vehicleNameView2 = vehicleNameView2;
        this.viewOverlay = viewOverlay;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
     * ConstraintLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVehicleCoverCropBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and is
        // not attached. The caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * Expects a view already inflated from this layout. findChildViewById searches only beneath
     * the root and returns null when the root is not a ViewGroup, so the root's own id is never
     * matched here.
     */
    @NonNull
    public static LayoutVehicleCoverCropBinding bind(@NonNull View rootView) {
        // id is overwritten just before each lookup, so when a lookup returns null it still holds
        // the missing id. For example, if button_save is absent, the failure message names
        // button_save and none of the later ids are checked.
        int id = ViewIds.button_preview;
        // A view with the right id but the wrong class makes this cast throw ClassCastException
        // instead of reaching the failure message. The same holds for every cast below.
        ImageButton buttonPreview = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonPreview != null) {
            id = ViewIds.button_save;
            AppCompatButton buttonSave = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonSave != null) {
                id = ViewIds.card;
                ConstraintLayout card = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (card != null) {
                    id = ViewIds.crop_box;
                    VehicleCoverCropBoxView cropBox = (VehicleCoverCropBoxView) ViewBindings.findChildViewById(rootView, id);
                    if (cropBox != null) {
                        id = ViewIds.crop_result_image_view;
                        ImageView cropResultImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (cropResultImageView != null) {
                            id = ViewIds.layout_edit_crop;
                            ConstraintLayout layoutEditCrop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (layoutEditCrop != null) {
                                id = ViewIds.layout_preview;
                                ConstraintLayout layoutPreview = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (layoutPreview != null) {
                                    id = ViewIds.logo1;
                                    ImageView logo1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (logo1 != null) {
                                        id = ViewIds.logo2;
                                        ImageView logo2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (logo2 != null) {
                                            id = ViewIds.text_preview;
                                            TextView textPreview = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textPreview != null) {
                                                id = ViewIds.toolbar;
                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                                if (toolbar != null) {
                                                    id = ViewIds.toolbar_contain;
                                                    BlurryLinearLayoutView toolbarContain = (BlurryLinearLayoutView) ViewBindings.findChildViewById(rootView, id);
                                                    if (toolbarContain != null) {
                                                        id = ViewIds.toolbar_title;
                                                        TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (toolbarTitle != null) {
                                                            id = ViewIds.vehicleNameView1;
                                                            VehicleNameView vehicleNameView1 = (VehicleNameView) ViewBindings.findChildViewById(rootView, id);
                                                            if (vehicleNameView1 != null) {
                                                                id = ViewIds.vehicleNameView2;
                                                                VehicleNameView vehicleNameView2 = (VehicleNameView) ViewBindings.findChildViewById(rootView, id);
                                                                if (vehicleNameView2 != null) {
                                                                    id = ViewIds.view_overlay;
                                                                    View viewOverlay = ViewBindings.findChildViewById(rootView, id);
                                                                    if (viewOverlay != null) {
                                                                        // Reached only when all sixteen lookups succeed. The
                                                                        // cast of rootView to ConstraintLayout happens only
                                                                        // here, so a root of another type throws
                                                                        // ClassCastException after all children were found.
                                                                        return new LayoutVehicleCoverCropBinding((ConstraintLayout) rootView, buttonPreview, buttonSave, card, cropBox, cropResultImageView, layoutEditCrop, layoutPreview, logo1, logo2, textPreview, toolbar, toolbarContain, toolbarTitle, vehicleNameView1, vehicleNameView2, viewOverlay);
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
        // Reached when any lookup returned null. getResourceName turns the int held in id into its
        // package:type/entry name for the message.
        BindingFailures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // A return is required after fail for the method to compile, since the compiler cannot
        // know whether fail returns.
        return null;
    }

    @NonNull
    public static LayoutVehicleCoverCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true. parent, if given,
        // still supplies the root's layout params, and the returned view is the inflated root
        // rather than parent; attaching is left to addView below.
        View rootView = inflater.inflate(LayoutIds.layout_vehicle_cover_crop, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException. Because addView runs before bind, a failing bind leaves the
            // root already added to parent.
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
