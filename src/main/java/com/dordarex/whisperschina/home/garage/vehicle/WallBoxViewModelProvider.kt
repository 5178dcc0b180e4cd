/*
 * Resolves a WallBoxViewModel through Koin in the fragment's Koin scope. The view model is stored
 * in the view model store of the owner the producer returns.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.dordarex.whisperschina.home.garage.service.WallBoxViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class WallBoxViewModelProvider(
    internal val fragment: Fragment,
    internal val qualifier: Qualifier?,
    internal val ownerProducer: () -> ViewModelStoreOwner,
    internal val extrasProducer: (() -> CreationExtras)?,
    internal val parameters: (() -> ParametersHolder)?
) : () -> WallBoxViewModel {

    override fun invoke(): WallBoxViewModel {
        // Calling the owner producer here ties the view model's lifetime to that owner, which need
        // not be the fragment itself.
        val viewModelStore = ownerProducer().viewModelStore
        // Extras from the producer take priority over the fragment's default creation extras.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(WallBoxViewModel::class, viewModelStore, null, extras, qualifier, koinScope, parameters)
    }
}
