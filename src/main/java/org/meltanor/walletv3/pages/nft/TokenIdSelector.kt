/*
 * Returns a TokenWithPrice's id, used as the key for token lookups.
 */
package org.meltanor.walletv3.pages.nft

import org.meltanor.walletv3.app.data.TokenWithPrice

internal object TokenIdSelector : Function1<TokenWithPrice, Any?> {
    override fun invoke(price: TokenWithPrice): Any? {
        return price.id
    }
}
