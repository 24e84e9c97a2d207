/*
 * Adapts an Account into a successful Result by wrapping it unchanged, for use wherever an
 * androidx Function is expected.
 */
package org.meltanor.walletv3.pages.nft

import androidx.arch.core.util.Function
import app.channel.utils.result.Result
import org.meltanor.walletv3.database.Account

class AccountMapper : Function<Account, Result.ResultSuccess<Account>> {
    public override fun apply(input: Account): Result.ResultSuccess<Account> {
        return Result.ResultSuccess(input)
    }
}
