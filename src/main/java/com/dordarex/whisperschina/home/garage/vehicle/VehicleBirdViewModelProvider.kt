/*
 * Resolves a VehicleBirdViewModel through Koin within the fragment's Koin scope. The view model is
 * stored in the view model store of whichever owner the producer returns.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class VehicleBirdViewModelProvider(
    internal val fragment: Fragment,
    internal val qualifier: Qualifier?,
    internal val ownerProducer: () -> ViewModelStoreOwner,
    internal val extrasProducer: (() -> CreationExtras)?,
    internal val parameters: (() -> ParametersHolder)?
) : () -> VehicleBirdViewModel {

    override fun invoke(): VehicleBirdViewModel {
        // The owner is produced on each call, so the store, and with it the view model's lifetime,
        // follows that owner.
        val viewModelStore = ownerProducer().viewModelStore
        // Custom extras take priority, and without a producer the fragment's default creation
        // extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(VehicleBirdViewModel::class, viewModelStore, null, extras, qualifier, koinScope, parameters)
    }
}
