/*
 * Lets a View lazily get Koin dependencies and ViewModels through its hosting Fragment, which
 * findFragment locates on first read, so the view must be attached under a Fragment by then.
 */
package com.dordarex.whisperschina.core.utilities.ext

import android.view.View
import androidx.activity.ComponentActivity
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

inline fun <reified T : Any> View.inject(
    qualifier: Qualifier? = null, noinline parameters: ParametersDefinition? = null
): kotlin.Lazy<T> {
    // Deferring resolution lets the view be built before it is attached to any Fragment.
    return lazy {
        findFragment<Fragment>().getKoinScope().get(T::class, qualifier, parameters)
    }
}

@MainThread
inline fun <reified T : ViewModel> View.viewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> {
    return lazy {
        val fragment = findFragment<Fragment>()
        // Uses the Fragment's own store, so the ViewModel lives and is cleared with that Fragment.
        resolveViewModel(
            T::class,
            fragment.viewModelStore,
            key = null,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}

@MainThread
inline fun <reified T : ViewModel> View.sharedViewModel(
    qualifier: Qualifier? = null,
    noinline ownerProducer: () -> ViewModelStoreOwner = { findFragment<Fragment>().activity!! },
    noinline parameters: ParametersDefinition? = null
): Lazy<T> {
    return lazy {
        val fragment = findFragment<Fragment>()
        // The default owner is the Fragment's activity, sharing one instance across its fragments;
        // the !! fails if the Fragment is detached.
        val owner = ownerProducer()
        // Extras come from the owner when it is an activity, otherwise from the Fragment.
        resolveViewModel(
            T::class,
            owner.viewModelStore,
            key = null,
            extras = if (owner is ComponentActivity) owner.defaultViewModelCreationExtras else fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
