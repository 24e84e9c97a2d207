package app.repository

class LpFirstFetchCoroutine(private val source: TokenStaticRepositoryImpl,
                            private val chainId: Long,
                            private val tokenId: Long,
                            private val amount: Long) {
    /**
     * Cache-only lookup; LpSecondFetchCoroutine asks the remote repository with identical
     * arguments.
     */
    suspend operator fun invoke(): EntrustType {
        return source.localRepo.getLpFromCache(chainId, tokenId, amount)
    }
}
