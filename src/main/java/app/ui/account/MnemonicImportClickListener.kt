/*
 * Checks a typed mnemonic before importing it. The agreement box must be checked, the text must
 * split into exactly 12 words, and each word must be in the web3j mnemonic word list. The first
 * failing check shows a toast and stops. When all checks pass, ImportMnemonicCoroutine runs in the
 * fragment's view lifecycle scope with the word list.
 */
package app.ui.account

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.web3j.crypto.MnemonicUtils
import org.meltanor.walletv3.R

class MnemonicImportClickListener(private val fragment: MnemonicImportFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!fragment.cbReadAgreement.isChecked) {
            Toast.makeText(
                fragment.requireActivity(),
                fragment.requireActivity().resources.getString(R.string.please_read_agreement_first),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Null text becomes an empty string, which gives an empty list and fails the count check.
        val mnemonicString = fragment.etMnemonics.text?.toString() ?: ""
        // Newlines are treated as separators like spaces; runs of separators give blank entries
        // that are filtered out.
        val mnemonicList = mnemonicString.replace('\n', ' ')
            .let { string -> string.split(" ").filter { word -> word.isNotBlank() } }
        // The trimmed words are not kept; the list is used as split.
        mnemonicList.forEach { it.trim() }

        // Only the count is checked here, so both 11 and 24 words are rejected.
        if (mnemonicList.size != 12) {
            Toast.makeText(
                fragment.requireActivity(),
                fragment.requireActivity().resources.getString(R.string.the_number_of_mnemonic_words_must_be_12),
                Toast.LENGTH_SHORT
            ).show()
            return
        } else {
            // Putting the words in a set makes each lookup a hash check; matching is exact, so a
            // word only passes if it is spelled exactly as in the list.
            val wordList = MnemonicUtils.getWords().toSet()
            mnemonicList.forEach {
                if (!wordList.contains(it)) {
                    Toast.makeText(
                        fragment.requireActivity(),
                        String.format(fragment.getString(R.string.is_not_valid_mnemonic), it),
                        Toast.LENGTH_SHORT
                    ).show()
                    // forEach is inline, so this return leaves onClick itself, and only the first
                    // invalid word is reported.
                    return
                }
            }
        }

        fragment.viewLifecycleOwner.lifecycleScope.launch {
            ImportMnemonicCoroutine(fragment, mnemonicList).invokeSuspend()
        }
    }
}
