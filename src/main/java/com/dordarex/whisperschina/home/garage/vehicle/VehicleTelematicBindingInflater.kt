/*
 * Exposes the telematic layout's binding inflate call as one shared function object. It takes the
 * usual inflater, optional parent and attach-to-parent arguments.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dordarex.whisperschina.databinding.VehicleTelematicBinding

// Reference to VehicleTelematicBinding.inflate used to create the fragment's view binding.
internal object VehicleTelematicBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> VehicleTelematicBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VehicleTelematicBinding {
        return VehicleTelematicBinding.inflate(inflater, parent, attachToParent)
    }
}
