package com.dordarex.whisperschina.home.garage.vehicle

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dordarex.whisperschina.databinding.VehicleTelematicBinding

import kotlin.jvm.internal.FunctionReferenceImpl as FunctionReferenceAdapter

// Reference to VehicleTelematicBinding.inflate used to create the fragment's view binding.
internal object VehicleTelematicBindingInflater : FunctionReferenceAdapter(3, VehicleTelematicBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dordarex/whisperschina/databinding/VehicleTelematicBinding;", 0), (LayoutInflater, ViewGroup?, Boolean) -> VehicleTelematicBinding {

    /**
     * The signature string given to the supertype names this exact inflate overload, so changing
     * these parameters means changing that string too.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VehicleTelematicBinding {
        return VehicleTelematicBinding.inflate(inflater, parent, attachToParent)
    }
}
