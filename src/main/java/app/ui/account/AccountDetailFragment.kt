/*
 * Shows the detail screen for one account. onCreate takes the Account from the "account" argument
 * and registers a result launcher. onViewReady then binds the views, fills in the name and
 * address, and passes each click, editor action and focus change to a separate listener class that
 * receives this fragment. Those listeners reach back through the fragment's fields, so they depend
 * on onViewReady having bound them.
 */
package app.ui.account

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import app.gas.popup.ApproveHelper
import app.repository.AccountRepository
import org.meltanor.walletv3.R
import org.meltanor.walletv3.database.Account

class AccountDetailFragment : BaseHiltFragment() {

    lateinit var accountRepo: AccountRepository

    /**
     * Set only from the "account" argument in onCreate, and read by onViewReady to fill the name
     * and address.
     */
    lateinit var account: Account
    private val contractLazy by lazy {
        AccountResultContract(this)
    }

    lateinit var authPopupHelper: ApproveHelper

    private lateinit var toolbar: Toolbar
    /**
     * These fields are not private so the separate listener classes can reach them, and the name
     * listeners in this package read and change etName.
     */
    lateinit var etName: EditText
    lateinit var ivEditName: ImageView
    lateinit var tvAddress: TextView
    private lateinit var tvCopy : TextView

    private lateinit var areaCheckMnemonic: View
    private lateinit var areaCheckPrivateKey: View
    private lateinit var areaChangePassword: View
    private lateinit var areaDeleteAccount: View
    lateinit var vMask: View

    lateinit var resultLauncher: ActivityResultLauncher<Account>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, the host activity is finished and onCreate returns at once,
        // so the launcher below is never registered.
        arguments?.getParcelable<Account>("account")?.let {
            this.account = it
        } ?: run {
            requireActivity().finish()
            return
        }

        // This is registered in onCreate, before the fragment starts, as the Activity Result API
        // requires, and results go to AccountLoadObserver.
        resultLauncher = registerForActivityResult(contractLazy, AccountLoadObserver(this))

    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_account_detail
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        toolbar = view.findViewById(R.id.toolbar)
        etName = view.findViewById(R.id.et_name)
        ivEditName = view.findViewById(R.id.iv_edit_name)
        tvAddress = view.findViewById(R.id.tv_address)
        tvCopy = view.findViewById(R.id.tv_copy)
        areaCheckMnemonic = view.findViewById(R.id.area_check_mnemonic)
        areaCheckPrivateKey = view.findViewById(R.id.area_check_private_key)
        areaChangePassword = view.findViewById(R.id.area_change_password)
        areaDeleteAccount = view.findViewById(R.id.area_delete_account)
        vMask = view.findViewById(R.id.v_mask)

        toolbar.setNavigationOnClickListener(DismissClickListener(this))

        etName.setText(account.name)
        tvAddress.text = account.address
        tvCopy.setOnClickListener(AccountCopyClickListener(this))

        // The mnemonic entry is shown and clickable only when the account's mnemonics are not
        // blank, while the other three entries are always wired.
        if (account.mnemonics.isNotBlank()) {
            areaCheckMnemonic.visibility = View.VISIBLE
            areaCheckMnemonic.setOnClickListener(PasswordSubmitListener(this))

        }
        else {
            areaCheckMnemonic.visibility = View.GONE
        }
        areaCheckPrivateKey.setOnClickListener(PasswordVerifyListener(this))

        areaChangePassword.setOnClickListener(PasswordConfirmListener(this))

        areaDeleteAccount.setOnClickListener(PasswordCheckListener(this))

        // The name starts locked: EditNameClickListener unlocks it, and EditNameActionListener
        // clears its focus when Done is pressed.
        setEditTextLocked(etName, true)
        etName.setOnEditorActionListener(EditNameActionListener(this, view))
        etName.onFocusChangeListener = NameEditFocusListener(this)
        ivEditName.setOnClickListener(EditNameClickListener(this))
    }


    /** The companion's type, as the decompiled listeners of this screen name it. */
    interface AccountDetailFragmentCompanion

    companion object : AccountDetailFragmentCompanion
}
