/*
 * Builds the import-from-private-key screen. onCreate reads the "param" argument into args.
 * onViewReady binds the views, fills the title and description from string resources, and attaches
 * three listeners that each receive the fragment. The service, generator and repository fields are
 * public lateinit slots that are never assigned here, so they must be set from outside before
 * anything, such as ImportKeyAgreementCoroutine reading service, uses them.
 */
package app.ui.account

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.chain.AccountGenerator
import app.callback.WalletService
import app.repository.AccountRepository
import org.meltanor.walletv3.R

class ImportPrivateKeyFragment : ArgsFragment() {
    lateinit var service: WalletService
    lateinit var accountGenerator: AccountGenerator
    lateinit var accountRepo: AccountRepository
    lateinit var args: MnemonicParam
    lateinit var toolbar: Toolbar
    lateinit var tvTitle: TextView
    lateinit var tvDesc: TextView
    lateinit var etMnemonics: EditText
    lateinit var cbReadAgreement: CheckBox
    lateinit var tvAgreement: TextView
    lateinit var btnImportNow: Button

    override fun getLayoutRes(): Int {
        return R.layout.fragment_import_account
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val param = arguments?.getParcelable<MnemonicParam>("param")
        if (param == null) {
            requireActivity().finish()
        }
        this.args = param!!
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        this.toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        this.tvTitle = view.findViewById<TextView>(R.id.tv_title)
        this.etMnemonics = view.findViewById<EditText>(R.id.et_mnemonics)
        this.cbReadAgreement = view.findViewById<CheckBox>(R.id.cb_read_agreement)
        this.tvAgreement = view.findViewById<TextView>(R.id.tv_agreement)
        this.btnImportNow = view.findViewById<Button>(R.id.btn_import_now)
        this.tvDesc = view.findViewById<TextView>(R.id.tv_desc)
        // Title and description are set in code, so the layout's own text is replaced by the
        // private-key wording.
        this.tvDesc.setText(this.getString(R.string.please_input_your_backup_private_key))
        this.toolbar.setNavigationOnClickListener(DismissClickListener2(this))
        this.tvTitle.setText(this.getString(R.string.import_from_private_key))
        // The agreement checkbox gets no listener here, and other code can read its state only
        // through cbReadAgreement.
        this.tvAgreement.setOnClickListener(ContinueClickListener(this))
        this.btnImportNow.setOnClickListener(ImportKeyClickListener(this))
    }
}
