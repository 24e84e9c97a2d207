/*
 * Asks the repository's service for one page of NFTs owned by an address, on the chain's API
 * version and chain id.
 */
package app.repository

import app.chain.Chain

internal suspend fun NftRepositoryImpl.getNftsByOwner(
    chain: Chain,
    address: String,
    pageNum: Int,
    pageSize: Int
) = chain.let {
    service.getNftsByOwner(
        it.apiVersion,
        it.chainId,
        address,
        address,
        pageNum,
        pageSize
    )
}
