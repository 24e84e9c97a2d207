package app.repository

class LpSecondFetchCoroutine(private val source: TokenStaticRepositoryImpl,
                             private val chainId: Long,
                             private val tokenId: Long,
                             private val amount: Long) {
    /**
     * Remote counterpart of LpFirstFetchCoroutine, taking the same chain, token and amount.
     */
    suspend operator fun invoke(): EntrustType {
        return source.remoteRepo.getLp(chainId, tokenId, amount)
    }
}
