/*
 * Resolves the VehicleCoverViewModel through Koin each time it is invoked. The instance is kept in
 * the ViewModelStore of whatever owner ownerProducer returns, while the Koin scope always comes
 * from the fragment. Qualifier and parameters pass through unchanged, so two owners give two
 * separate instances.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.dordarex.whisperschina.home.garage.cover.VehicleCoverViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ActivityVehicleCoverViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<VehicleCoverViewModel?> {
    override fun invoke(): VehicleCoverViewModel? {
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // Extras come from extrasProducer first. Without it, a ComponentActivity owner supplies
        // its own defaults, and only other owners fall back to the fragment's defaults.
        val extras = extrasProducer?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            VehicleCoverViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
