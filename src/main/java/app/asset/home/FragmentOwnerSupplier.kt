/*
 * Exposes a fixed fragment as a () -> Fragment supplier.
 */
package app.asset.home

import androidx.fragment.app.Fragment

internal class FragmentOwnerSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
