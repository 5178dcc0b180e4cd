/*
 * Koin factory for the activity-shared HomepagePopupToastViewModel. On each invoke the store comes
 * from ownerProducer. Extras come from extrasProducer when given, else from the owner when it is a
 * ComponentActivity, else from the fragment. Resolution uses the qualifier, the fragment's Koin
 * scope and optional parameters, with no key.
 */
package com.dordarex.whisperschina.home.homepage.h5

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.dordarex.whisperschina.feature.homepage.viewModel.HomepagePopupToastViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class HomepagePopupToastActivityViewModelProvider(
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
            ?: if (storeOwner is ComponentActivity) {
                storeOwner.defaultViewModelCreationExtras
            } else {
                fragment.defaultViewModelCreationExtras
            }
        return resolveViewModel(HomepagePopupToastViewModel::class, store, null, extras, qualifier, fragment.getKoinScope(), parametersProducer)
    }
}
