/*
 * Serializable holder, kept from code shrinking, for three NFT lists: hot, special and trending.
 */
package org.meltanor.walletv3.pages.nft

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import org.meltanor.walletv3.data.nft.NftL2Info

@Keep
@Serializable
data class NFTHomePageData(
    val hot: List<NftL2Info>,
    val special: List<NftL2Info>,
    val trending: List<NftL2Info>
)
