/*
 * Shows a freshly generated mnemonic in a four-column grid and lets the user regenerate it, open
 * the agreement and continue. onCreate first reads the required MnemonicParam argument and
 * registers the activity-result launcher from lazyContract and RegisterResultCallback. onViewReady
 * later binds the views, fills the grid through refreshMnemonics and attaches listeners that each
 * receive this fragment. The injected graphicHelper and accountGenerator must be set before
 * onViewReady, since the grid decoration and refreshMnemonics use them.
 */
package app.ui.account

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chain.AccountGenerator
import app.channel.utils.GraphicHelper
import app.callback.WalletService
import javax.inject.Inject
import org.meltanor.walletv3.R

class MnemonicGenerateFragment : BaseScreenFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutRes(): Int = R.layout.fragment_mnemonic_generate_v2
    /**
     * Holds the MnemonicParam read from the arguments in onCreate.
     */
    lateinit var component: MnemonicParam
    lateinit var rvMnemonics: RecyclerView
    lateinit var adapter: MnemonicAdapter
    /**
     * Last generated word list, replaced on each refreshMnemonics call and mirrored into
     * adapter.items.
     */
    @JvmField
    var mnemonics: List<String> = emptyList()
    lateinit var cbAgreement: CheckBox
    lateinit var btnRegenerate: Button
    lateinit var btnNext: Button
    lateinit var tvAgreement: TextView
    lateinit var launcher: ActivityResultLauncher<MnemonicParam>

    /**
     * The MnemonicResultCallback contract is built only on first access, which happens when
     * onCreate registers the launcher.
     */
    val lazyContract = lazy {
        MnemonicResultCallback(this)
    }

    @Inject
    lateinit var graphicHelper: GraphicHelper

    @Inject
    lateinit var accountGenerator: AccountGenerator

    @Inject
    lateinit var service: WalletService

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        tvAgreement = view.findViewById(R.id.tv_agreement)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener(MnemonicNavigateBackListener(this))

        rvMnemonics = view.findViewById(R.id.rv_mnemonic)
        rvMnemonics.layoutManager = GridLayoutManager(activity, 4)
        adapter = MnemonicAdapter(requireActivity())
        rvMnemonics.adapter = adapter
        rvMnemonics.addItemDecoration(GridSpacingDecoration(graphicHelper))

        cbAgreement = view.findViewById(R.id.cb_read_agreement)
        btnRegenerate = view.findViewById(R.id.btn_regenerate)
        btnNext = view.findViewById(R.id.btn_next)

        // Runs after adapter is assigned, because refreshMnemonics writes into it.
        refreshMnemonics()

        btnRegenerate.setOnClickListener(RegenerateListener(this))
        btnNext.setOnClickListener(NextListener(this))
        tvAgreement.setOnClickListener(OpenAgreementListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val param = arguments?.getParcelable<MnemonicParam>("param")
        if (param == null) {
            requireActivity().finish()
        }
        this.component = param!!
        // Registration happens in onCreate, before the fragment is started, as the Activity Result
        // API requires.
        launcher = registerForActivityResult(
            lazyContract.value,
            RegisterResultCallback(this)
        )
    }

    /**
     * Each call discards the previous words, generates a new list and redraws the whole grid.
     */
    fun refreshMnemonics() {
        mnemonics = accountGenerator.generateMnemonic()
        adapter.items = mnemonics
        adapter.notifyDataSetChanged()
    }
}
