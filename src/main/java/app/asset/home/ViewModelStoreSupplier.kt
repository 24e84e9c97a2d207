/*
 * Turns a ViewModelStoreOwner supplier into a supplier of that owner's ViewModelStore, reading it
 * on each call.
 */
package app.asset.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreSupplier(private val owner: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner().viewModelStore
}
