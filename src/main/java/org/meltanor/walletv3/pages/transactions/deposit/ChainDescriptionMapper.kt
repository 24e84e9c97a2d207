/*
 * Picks the deposit description string for an account: Binance chains get the BSC text, while
 * Ethereum, other chains and a null account get the default text.
 */
package org.meltanor.walletv3.pages.transactions.deposit

import androidx.arch.core.util.Function

import org.meltanor.walletv3.R
import org.meltanor.walletv3.database.Account

class ChainDescriptionMapper : Function<Account?, Int> {
  override fun apply(input: Account?): Int {
    return when {
      input?.chain?.isEthereumChain == true -> R.string.desc_deposit
      input?.chain?.isBinanceChain == true -> R.string.desc_deposit_bsc
      else -> R.string.desc_deposit
    }
  }
}
