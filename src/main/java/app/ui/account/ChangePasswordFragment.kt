/*
 * Hosts a password-change form for one account. onCreate takes the account from the "account"
 * argument, and setupViews binds the toolbar, the three password fields and the confirm button.
 * Each listener is handed the fragment itself, so it can reach these public fields when clicked.
 */
package app.ui.account

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import app.repository.AccountRepository
import org.meltanor.walletv3.R
import org.meltanor.walletv3.database.Account

class ChangePasswordFragment : BaseFormFragment() {
    lateinit var accountRepo: AccountRepository
    lateinit var account: Account
    lateinit var toolbar: Toolbar
    lateinit var etOriginPwd: EditText
    lateinit var etPwd: EditText
    lateinit var etPwdAgain: EditText
    lateinit var btnConfirm: Button

    override fun getLayoutId(): Int {
        return R.layout.fragment_change_password
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val account = arguments?.getParcelable<Account>("account")
        // A missing argument finishes the whole host activity rather than just this screen, and
        // account stays uninitialized, so any later read of it throws.
        if (account == null) {
            requireActivity().finish()
        } else {
            this.account = account
        }
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        this.toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        this.toolbar.setNavigationOnClickListener(FinishActivityListener(this))
        this.etOriginPwd = view.findViewById<EditText>(R.id.et_origin_pwd)
        this.etPwd = view.findViewById<EditText>(R.id.et_pwd)
        this.etPwdAgain = view.findViewById<EditText>(R.id.et_pwd_again)
        this.btnConfirm = view.findViewById<Button>(R.id.btn_confirm)
        this.btnConfirm.setOnClickListener(PasswordChangeSubmitListener(this))
    }

    companion object
}
