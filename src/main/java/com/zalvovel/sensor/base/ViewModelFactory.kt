package com.zalvovel.sensor.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Lazy
import javax.inject.Inject

/**
 * Hands ViewModelProvider the one view model behind the injected Lazy. The Lazy builds it on the
 * first create call; ViewModelProvider then keeps it in the owner's store, so create runs only
 * when the store has no instance yet.
 */
class ViewModelFactory<VM : ViewModel> @Inject constructor(
    private val viewModel: Lazy<VM>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val instance = viewModel.get()
        // Asking a factory for a class it does not make is a wiring mistake, reported here rather
        // than as a ClassCastException at the caller.
        require(modelClass.isAssignableFrom(instance.javaClass)) {
            "ViewModelFactory of ${instance.javaClass.name} cannot create ${modelClass.name}"
        }
        return instance as T
    }
}
