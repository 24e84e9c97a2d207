/*
 * Screen for importing a wallet from a mnemonic. onCreate reads a MnemonicParam from the fragment
 * arguments, and onViewReady binds the views, sets the title and description texts, and wires the
 * toolbar, agreement text and import button to listener classes that each receive this whole
 * fragment. The non-private lateinit fields are the state those listeners can reach; the view
 * fields stay unset until onViewReady has run.
 */
package app.ui.account

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.callback.WalletService
import app.chain.AccountGenerator
import app.repository.AccountRepository
import org.meltanor.walletv3.R

class MnemonicImportFragment : BaseHiltFragmentWithListener() {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_import_account
    }

    lateinit var accountGenerator: AccountGenerator

    lateinit var accountRepo: AccountRepository

    lateinit var service: WalletService

    lateinit var params: MnemonicParam

    private lateinit var toolbar: Toolbar
    private lateinit var tvTitle: TextView
    private lateinit var tvDesc: TextView
    lateinit var etMnemonics: EditText
    lateinit var cbReadAgreement: CheckBox
    private lateinit var tvAgreement: TextView
    lateinit var btnImportNow: Button

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        toolbar = view.findViewById(R.id.toolbar)
        tvTitle = view.findViewById(R.id.tv_title)
        etMnemonics = view.findViewById(R.id.et_mnemonics)
        cbReadAgreement = view.findViewById(R.id.cb_read_agreement)
        tvAgreement = view.findViewById(R.id.tv_agreement)
        btnImportNow = view.findViewById(R.id.btn_import_now)
        tvDesc = view.findViewById(R.id.tv_desc)

        tvDesc.text = getString(R.string.please_input_your_backup_mnemonic)

        toolbar.setNavigationOnClickListener(DismissDialogListener(this))
        tvTitle.text = getString(R.string.import_from_mnemonic)
        tvAgreement.setOnClickListener(ProgressClickListener(this))
        // Listeners are attached only after every view lookup, so the fragment they receive
        // already has all its view fields set.
        btnImportNow.setOnClickListener(MnemonicImportClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The argument is read under the key "param", so callers must store a MnemonicParam under
        // exactly that key.
        val p = arguments?.getParcelable<MnemonicParam>("param")
        if (p == null) {
            requireActivity().finish()
        }

        params = p!!
    }

    companion object
}
