/*
 * Maps an account to its configured fee token id for LiveData, returning 0 when account or conf is
 * missing.
 */
package org.meltanor.walletv3.pages.transactions.withdraw

import androidx.arch.core.util.Function
import org.meltanor.walletv3.database.Account

class FeeTokenIdMapper: Function<Account?, Long> {
    override fun apply(input: Account?): Long {
        return input?.conf?.feeTokenId ?: 0L
    }

}
