/*
 * Koin factory for the fragment's ContentH5DetailViewModel. Each invoke takes the store from
 * ownerProducer and uses the supplied extras or else the fragment's defaults. It resolves with the
 * qualifier, the fragment's Koin scope and optional parameters, with no key.
 */
package com.dordarex.whisperschina.home.homepage.h5

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class ContentH5DetailViewModelProvider(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val ownerProducer: () -> ViewModelStoreOwner,
    val extrasProducer: (() -> CreationExtras)?,
    val parametersProducer: (() -> ParametersHolder)?
): () -> ViewModel{
    override fun invoke(): ViewModel {
        val storeOwner = ownerProducer()
        val store = storeOwner.viewModelStore

        val extras = extrasProducer?.invoke()
            ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(ContentH5DetailViewModel::class, store, null, extras, qualifier, fragment.getKoinScope(), parametersProducer)
    }
}
