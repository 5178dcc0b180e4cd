/*
 * Resolves the VDPDealerViewModel through Koin each time it is invoked. The instance is kept in
 * the store of the owner from ownerProducer and is built with the fragment's Koin scope and the
 * given qualifier and parameters.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.dordarex.whisperschina.home.garage.dealer.VDPDealerViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class VDPDealerViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<VDPDealerViewModel?> {
    override fun invoke(): VDPDealerViewModel? {
        val viewModelStore = ownerProducer().viewModelStore
        // No activity defaults are tried here. Without extrasProducer, the fragment's default
        // creation extras are used even when the owner is an activity.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            VDPDealerViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
