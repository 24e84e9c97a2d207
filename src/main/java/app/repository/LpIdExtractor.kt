/*
 * Returns an LPToken's id, used as a key selector when building maps.
 */
package app.repository

import org.meltanor.walletv3.app.data.LPToken

internal object LpIdExtractor : (LPToken) -> Long {
    override fun invoke(p1: LPToken): Long {
        return p1.id
    }
}
