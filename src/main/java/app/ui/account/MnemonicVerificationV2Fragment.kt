/*
 * Backup check screen where the user rebuilds a mnemonic by tapping words. onCreate splits the
 * argument's space-separated mnemonic into correctMnemonics and fills mnemonicCandidates2 with a
 * shuffled copy. onViewReady shows two four-column grids: the chosen words in one, the remaining
 * candidates in the other. Tapping a word in either grid moves it to the end of the other list and
 * refreshes both adapters, so the two lists together always hold the same words. The next button
 * passes the fragment to VerifyMnemonicClickListener.
 */
package app.ui.account

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chain.AccountGenerator
import app.channel.utils.GraphicHelper
import app.repository.AccountRepository
import app.ui.ItemClickListener
import javax.inject.Inject
import org.meltanor.walletv3.R

class MnemonicVerificationV2Fragment : HiltBaseFragment() {

    override fun getLayoutRes(): Int = R.layout.fragment_mnemonic_verification_v2

    @Inject
    lateinit var accountRepo: AccountRepository

    @Inject
    lateinit var graphicHelper: GraphicHelper

    @Inject
    lateinit var accountGenerator: AccountGenerator

    lateinit var component: MnemonicParam
    /**
     * Kept in the argument's order; only the candidate copy is shuffled.
     */
    lateinit var correctMnemonics: List<String>

    @JvmField
    val mnemonicSelected = mutableListOf<String>()
    val mnemonicCandidates2 = mutableListOf<String>()

    private lateinit var rvMnemonics: RecyclerView

    private lateinit var rvMnemonicsBackup: RecyclerView
    private lateinit var mnemonicCandidateAdapter: MnemonicAdapter2
    private lateinit var mnemonicVerificationAdapter: MnemonicAdapter2

    private lateinit var btnNext: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val p = arguments?.getParcelable<MnemonicParam>("param")
        if (p == null || p.mnemonics.isBlank()) {
            requireActivity().finish()
        }

        component = p!!

        // The split is on single spaces, so "apple  zoo" with two spaces yields ["apple", "",
        // "zoo"], including an empty word.
        correctMnemonics = p.mnemonics.split(" ")
        mnemonicCandidates2.clear()
        mnemonicCandidates2.addAll(correctMnemonics)

        // Shuffled in place so the candidates do not appear in the correct order. correctMnemonics
        // is a separate list and stays unchanged.
        mnemonicCandidates2.shuffle()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(BackClickListener(this))

        rvMnemonics = view.findViewById(R.id.rv_mnemonic)
        rvMnemonics.layoutManager = GridLayoutManager(activity, 4)
        mnemonicVerificationAdapter = MnemonicAdapter2(requireActivity(), object : ItemClickListener{
            override fun onItemClick(position: Int, view: View) {
                // position indexes mnemonicSelected directly, so the adapter's positions must
                // match this list. For example, with selected [a, b, c], tapping position 1 moves
                // b to the end of the candidates.
                val item = mnemonicSelected.removeAt(position)
                mnemonicCandidates2.add(item)

                mnemonicVerificationAdapter.setItems(mnemonicSelected)
                mnemonicCandidateAdapter.setWords(mnemonicCandidates2)

                // The whole grid is redrawn because a move changes positions in both lists at
                // once.
                mnemonicVerificationAdapter.notifyDataSetChanged()
                mnemonicCandidateAdapter.notifyDataSetChanged()
            }
        })
        rvMnemonics.adapter = mnemonicVerificationAdapter
        rvMnemonics.addItemDecoration(GridSpacingDecoration2(graphicHelper))

        rvMnemonicsBackup = view.findViewById(R.id.rv_mnemonic_backup)
        rvMnemonicsBackup.layoutManager = GridLayoutManager(activity, 4)
        mnemonicCandidateAdapter = MnemonicAdapter2(requireActivity(),
            object : ItemClickListener {
                override fun onItemClick(position: Int, view: View) {
                    val item = mnemonicCandidates2.removeAt(position)
                    mnemonicSelected.add(item)

                    mnemonicVerificationAdapter.setItems(mnemonicSelected)
                    mnemonicCandidateAdapter.setWords(mnemonicCandidates2)

                    mnemonicVerificationAdapter.notifyDataSetChanged()
                    mnemonicCandidateAdapter.notifyDataSetChanged()
                }
            })
        rvMnemonicsBackup.adapter = mnemonicCandidateAdapter

        rvMnemonicsBackup.addItemDecoration(
            GridSpacingDecoration2(graphicHelper)
        )

        btnNext = view.findViewById(R.id.btn_next)

        // Only the candidate grid is given a list here. The selected grid first receives one when
        // a word is tapped.
        mnemonicCandidateAdapter.setWords(mnemonicCandidates2)

        btnNext.setOnClickListener(VerifyMnemonicClickListener(this))
    }

    companion object
}

/**
 * Both helpers just forward to setMnemonics and differ only in name.
 */
private fun MnemonicAdapter2.setItems(items: List<String>) = setMnemonics(items)

private fun MnemonicAdapter2.setWords(words: List<String>) = setMnemonics(words)
