/*
 * Shows the account list screen. onViewReady binds the views, sends toolbar navigation and
 * add-button taps to their listener classes, and sets up the list with a linear layout, spacing
 * and the adapter. Last, it observes the view model's accounts. The picker dialog and the adapter
 * are built only on first access and need the fragment attached to an activity.
 */
package app.settings

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gas.popup.AccountPickerDialog
import app.ui.SpacingItemDecoration
import org.meltanor.walletv3.R
import org.meltanor.walletv3.pages.settings.AccountManagementViewModel

class AccountManagementFragment : HiltFragmentBaseB() {

    private val accountViewModel: AccountManagementViewModel by viewModels()

    /**
     * Exposed as the Lazy object itself, so callers read accountPicker.value; the dialog is built
     * on that first read, and requireActivity throws if the fragment is detached then.
     */
    @JvmField
    val accountPicker = lazy {
        AccountPickerDialog(requireActivity(), AccountSelectionHandler(this@AccountManagementFragment))
    }

    val accountsAdapter by lazy {
        AccountListAdapter(this@AccountManagementFragment, requireActivity())
    }

    /**
     * Like the fields below, reading it before onViewReady assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var maskView: View
    private lateinit var toolbar: Toolbar
    private lateinit var addButton: ImageView
    private lateinit var accountsList: RecyclerView

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        maskView = view.findViewById(R.id.v_mask)
        toolbar = view.findViewById(R.id.toolbar)
        addButton = view.findViewById(R.id.iv_add)
        accountsList = view.findViewById(R.id.rv_accounts)

        toolbar.setNavigationOnClickListener(NavigationClickListener(this@AccountManagementFragment))
        addButton.setOnClickListener(AddClickListener(this@AccountManagementFragment))

        accountsList.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            // getDimension gives pixels as a float; toInt drops any fraction, so 57.75 px becomes
            // 57.
            val spacing = requireActivity().resources.getDimension(R.dimen.dp_22).toInt()
            addItemDecoration(SpacingItemDecoration(spacing))
            adapter = accountsAdapter
        }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, even while the
        // fragment lives on.
        accountViewModel.accounts.observe(viewLifecycleOwner, AccountObserver(this@AccountManagementFragment))
    }

    override fun getLayoutRes(): Int = R.layout.fragment_account_management

    companion object
}
