/*
 * Shows an account's mnemonic phrase as a grid of words. onCreate takes the Account from the
 * "account" argument, or finishes the host activity when that argument is absent. onViewReady then
 * splits the phrase into words and feeds them to a MnemonicAdapter laid out in four columns. Both
 * the toolbar's navigation icon and the OK button get listener objects built around this fragment.
 */
package app.ui.account

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.channel.utils.GraphicHelper
import org.meltanor.walletv3.R
import org.meltanor.walletv3.database.Account

/**
 * Mnemonic Phrase
 */
class MnemonicBackupFragment : BaseHiltCreateFragment() {

    /**
     * Never assigned in this class, so it must be set before onViewReady runs, where the spacing
     * decoration receives it.
     */
    lateinit var graphicHelper: GraphicHelper

    private lateinit var account: Account

    private lateinit var toolbar: Toolbar
    private lateinit var rvMnemonics: RecyclerView
    private lateinit var btnOk: Button

    override fun getLayoutRes(): Int {
        return R.layout.fragment_mnemonic_backup
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        toolbar = view.findViewById(R.id.toolbar)
        btnOk = view.findViewById(R.id.btn_ok)

        toolbar.setNavigationOnClickListener(CloseDialogClickListener(this))
        btnOk.setOnClickListener(CancelClickListener(this))

        rvMnemonics = view.findViewById(R.id.rv_mnemonic)
        rvMnemonics.layoutManager = GridLayoutManager(activity, MNEMONIC_SPAN_SIZE)
        val adapter = MnemonicAdapter(requireActivity())
        rvMnemonics.adapter = adapter
        rvMnemonics.addItemDecoration(GridSpacingDecoration(graphicHelper))

        // Splitting on a single space means "a  b" (two spaces) gives an empty word between them,
        // shown as its own cell.
        val words = account.mnemonics.split(" ")
        adapter.items = words
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments?.getParcelable<Account?>("account")
        if ( null == args ) {
            requireActivity().finish()
        } else {
            account = args
        }
    }

    companion object {
        private const val MNEMONIC_SPAN_SIZE = 4
    }
}
