/*
 * Checks a listing request from the dialog and, if it passes, hands it to password authentication.
 * It checks the wallet account, then the selected token, then a positive price; the first failure
 * shows a toast and stops. Otherwise the keyboard is hidden, the mask shown, and authPopupHelper
 * gets the account password plus two callback objects built from the dialog state.
 */
package app.nft.attribute

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import java.math.BigDecimal
import org.meltanor.walletv3.R

fun ListNFTDialog.submitListNft() {
    val ac = wrapper.account
    if (ac == null) {
        Toast.makeText(requireActivity(), getString(R.string.you_have_not_setup_wallet_yet), Toast.LENGTH_SHORT).show()
        return
    }
    val token = selectedToken
    if (token == null) {
        Toast.makeText(requireActivity(), getString(R.string.token_not_selected), Toast.LENGTH_SHORT).show()
        return
    }
    // Empty or unparsable text becomes zero, so the check below rejects it like a negative price.
    val price = priceInput.text?.toString()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    if (price <= BigDecimal.ZERO) {
        Toast.makeText(
            requireActivity(),
            getString(R.string.price_should_be_greater_than_0),
            Toast.LENGTH_SHORT
        ).show()
        return
    } else {
        // With no fragment view nothing happens and no toast appears.
        view?.let { view ->
            priceInput.clearFocus()
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            maskView.visibility = View.VISIBLE
            authPopupHelper.authenticate(
                requireActivity(),
                ac.password,
                SwapAmountLambda(this, price, token, ac, wrapper),
                HideMaskLambda(this)
            )
        }
    }

}
