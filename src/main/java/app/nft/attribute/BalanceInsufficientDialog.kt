/*
 * Shows a dialog with the user's balance of one token and its dollar value, built from the
 * `balance` field, which the caller must set before the views are created. The confirm button's
 * listener is handed this dialog.
 */
package app.nft.attribute

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.repository.TokenBalance
import app.ui.liquidity.formatDecimal
import java.math.RoundingMode
import org.meltanor.walletv3.R

class BalanceInsufficientDialog : BaseDialogFragment() {

    companion object {

        const val DEFAULT_ARG = 0
    }

    /**
     * Read in setupViews, so it must be assigned before the dialog creates its view or the
     * lateinit access throws.
     */
    lateinit var balance: TokenBalance

    private lateinit var tvBalance: TextView

    private lateinit var tvConfirm: TextView

    override fun getLayoutId(): Int {
        return R.layout.dialog_official_balance_insufficent
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ImageView>(R.id.iv_close)
        tvBalance = view.findViewById(R.id.tv_balance)
        tvConfirm = view.findViewById(R.id.tv_confirm)
        // Joins symbol, amount and value into one line: the amount goes through formatDecimal with
        // 6, and the value through formatDecimal with 2 and RoundingMode.FLOOR, inside "($...)".
        tvBalance.text = StringBuilder()
            .append(balance.token.symbol)
            .append(": ")
            .append(balance.amountDecimal.formatDecimal(6))
            .append(" (\$")
            .append(balance.value.formatDecimal(2, RoundingMode.FLOOR))
            .append(')')
            .toString()
        tvConfirm.setOnClickListener(CancelDismissClickListener(this))
    }
}
