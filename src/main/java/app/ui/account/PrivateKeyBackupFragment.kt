/*
 * Shows one account's private key for backup. onCreate takes the account from the "account"
 * argument. setupViews puts account.privateKey into the text view and gives both the toolbar's
 * back arrow and the OK button a close listener.
 */
package app.ui.account

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.ui.loadlist.BaseFragment
import org.meltanor.walletv3.R
import org.meltanor.walletv3.database.Account

class PrivateKeyBackupFragment : BaseFragment() {
    lateinit var account: Account
    lateinit var toolbar: Toolbar
    lateinit var tvPk: TextView
    lateinit var btnOk: Button

    override fun getLayoutId(): Int {
        return R.layout.fragment_private_key_backup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val account = arguments?.getParcelable<Account>("account")
        // Without the argument, the host activity is finished and account stays uninitialized, so
        // setupViews would throw if it still ran.
        if (account == null) {
            requireActivity().finish()
        } else {
            this.account = account
        }
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        this.toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        this.tvPk = view.findViewById<TextView>(R.id.tv_pk)
        this.btnOk = view.findViewById<Button>(R.id.btn_ok)
        this.toolbar.setNavigationOnClickListener(CloseScreenClickListener(this))
        this.tvPk.setText(this.account.privateKey)
        this.btnOk.setOnClickListener(CloseScreenClickListener2(this))
    }

    companion object
}
